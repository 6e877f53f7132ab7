/*
 * Checks that the linear and Data Matrix applets take their settings from page parameters and
 * redraw after setParameter and refresh. start gives an applet a stub whose getParameter reads a
 * map, then calls init but not start. Each test paints the applet's BC into an image and decodes
 * it with zxing.
 */
package com.peltanor.rbarcode;

import static com.peltanor.rbarcode.BarCodeTest.ink;
import static com.peltanor.rbarcode.BarCodeTest.read;
import static com.peltanor.rbarcode.BarCodeTest.render;
import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.peltanor.rdatamatrix.BCAppletDM;

/** Starts the applets as a page would; needs a display. */
public class BCAppletTest
{
  private static <A extends BCApplet> A start(A applet, Map<String, String> page)
  {
    applet.setStub(new AppletStub()
    {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return null; }
      public URL getCodeBase() { return null; }
      public String getParameter(String name) { return page.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    // init reads the page through the stub, so the stub must be in place first.
    applet.init();
    return applet;
  }

  @Test
  void linearAppletShowsThePageParameters() throws Exception
  {
    BCApplet a = start(new BCApplet(), Map.of("CODE_TYPE", "ean13", "BARCODE", "123456789012",
        "UPCEAN_SUPPLEMENT2", "y", "SUPPLEMENT", "12"));
    Result r = read(render(a.BC), new MultiFormatReader());
    // Thirteen digits: the EAN-13 check digit 8 follows the twelve given.
    assertEquals("1234567890128", r.getText());
    assertEquals("12", r.getResultMetadata().get(ResultMetadataType.UPC_EAN_EXTENSION));
    // The test expects an EAN-13 reading after type EAN14.
    a.setParameter("CODE_TYPE", "EAN14");
    a.setParameter("BARCODE", "987654321098");
    a.refresh();
    assertEquals("9876543210982", read(render(a.BC), new MultiFormatReader()).getText());
  }

  @Test
  void dataMatrixAppletShowsThePageParameters() throws Exception
  {
    BCAppletDM a = start(new BCAppletDM(), Map.of("BARCODE", "Hello", "DM_ENCODING", "c40", "DM_FORMAT", "C24X24",
        "DM_DOT_PIXELS", "5"));
    Result r = read(render(a.BC), new DataMatrixReader());
    assertEquals("Hello", r.getText());
    // 230 is the C40 latch, so DM_ENCODING took effect.
    assertEquals(230, r.getRawBytes()[0] & 0xff);
    // DM_FORMAT 24 by 24 at DM_DOT_PIXELS 5 gives 120 pixels of ink.
    assertEquals(24 * 5, ink(render(a.BC)).width);
    a.setParameter("BARCODE", "World");
    a.refresh();
    assertEquals("World", read(render(a.BC), new DataMatrixReader()).getText());
  }
}

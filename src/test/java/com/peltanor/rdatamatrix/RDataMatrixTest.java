/*
 * Checks RDataMatrixBean by painting it to an image and decoding it with zxing's DataMatrixReader.
 * The tests cover every encoding reading back, the preferred format setting the size, tilde
 * escapes, and the need for a rebuild. dm makes a bean with a code and an encoding, and text
 * decodes its current drawing.
 */
package com.peltanor.rdatamatrix;

import static com.peltanor.rbarcode.BarCodeTest.ink;
import static com.peltanor.rbarcode.BarCodeTest.read;
import static com.peltanor.rbarcode.BarCodeTest.render;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;

import org.junit.jupiter.api.Test;

import com.google.zxing.Result;
import com.google.zxing.datamatrix.DataMatrixReader;

public class RDataMatrixTest
{
  private static RDataMatrixBean dm(String code, String encoding)
  {
    RDataMatrixBean b = new RDataMatrixBean();
    b.setCode(code);
    b.setencoding(encoding);
    return b;
  }

  private static String text(RDataMatrixBean b) throws Exception
  {
    return read(render(b), new DataMatrixReader()).getText();
  }

  @Test
  void eachEncodingReadsBack() throws Exception
  {
    String[] names = {"ASCII", "c40", "TEXT", "BASE256", "AUTO"};
    // Expected first codewords: ASCII 'H' + 1 = 73, C40 230, TEXT 239, Base 256 231; AUTO starts
    // in ASCII.
    int[] latch = {'H' + 1, 230, 239, 231, 'H' + 1};
    for(int i = 0; i < names.length; i++)
    {
      Result r = read(render(dm("Hello World 2026 \u00e9", names[i])), new DataMatrixReader());
      assertEquals("Hello World 2026 \u00e9", r.getText(), names[i]);
      assertEquals(latch[i], r.getRawBytes()[0] & 0xff, names[i]);
    }
    // NONE takes each character as the codeword value, and ASCII codewords are the character plus 1
    assertEquals("Hello", text(dm("Ifmmp", "NONE")));
  }

  @Test
  void preferredFormatSetsTheSizeWhenTheDataFits() throws Exception
  {
    RDataMatrixBean b = dm("Hello", "ASCII");
    String[] formats = {"C24X24", "C8X18", "C10X10", "NONE"};
    // At 4 pixels a module, 24 × 24 gives 96, and 8 × 18 gives 72 wide by 32 high. "Hello" needs 5
    // codewords, more than 10 × 10 holds, so that case and NONE both fall back to 12 × 12, or 48.
    Rectangle[] sizes = {new Rectangle(96, 96), new Rectangle(72, 32), new Rectangle(48, 48), new Rectangle(48, 48)};
    for(int i = 0; i < formats.length; i++)
    {
      b.setpreferredFormat(formats[i]);
      b.setrebuild(true);
      assertEquals(sizes[i].getSize(), ink(render(b)).getSize(), formats[i]);
    }
    b.setCode("x".repeat(2000));
    b.setrebuild(true);
    // 2000 codewords fit no size, so nothing is drawn and ink returns null.
    assertNull(ink(render(b)));
  }

  @Test
  void tildeProcessing() throws Exception
  {
    RDataMatrixBean b = dm("A~d066~~C", "ASCII");
    assertEquals("A~d066~~C", text(b));
    b.setprocessTilde(true);
    b.setrebuild(true);
    assertEquals("AB~C", text(b));
  }

  @Test
  void changedCodeShowsOnlyAfterRebuild() throws Exception
  {
    RDataMatrixBean b = dm("One", "ASCII");
    assertEquals("One", text(b));
    b.setCode("Two");
    // setCode alone keeps showing the last symbol built.
    assertEquals("One", text(b));
    b.setrebuild(true);
    assertEquals("Two", text(b));
  }
}

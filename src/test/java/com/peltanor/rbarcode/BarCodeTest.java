/*
 * Paints BarCodeBean components off screen and reads the images back with zxing to check the
 * symbologies, check characters, rotation, add-ons and error display. render, read and ink are
 * shared with the other test classes. render paints a component into a 600 by 300 image, read
 * decodes that image, and ink finds the box around its dark pixels.
 */
package com.peltanor.rbarcode;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code39Reader;

public class BarCodeTest
{
  public static BufferedImage render(Component c)
  {
    // paint is called directly with the image's Graphics, so the component is never shown; setting
    // the size makes getWidth and getHeight match the image.
    c.setSize(600, 300);
    BufferedImage image = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
    c.paint(image.getGraphics());
    return image;
  }

  public static Result read(BufferedImage image, Reader reader) throws Exception
  {
    return reader.decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image))),
        Map.of(DecodeHintType.TRY_HARDER, true, DecodeHintType.PURE_BARCODE, true));
  }

  /** The bounds of the dark pixels. */
  public static Rectangle ink(BufferedImage image)
  {
    Rectangle r = null;
    for(int y = 0; y < image.getHeight(); y++)
      for(int x = 0; x < image.getWidth(); x++)
        if((image.getRGB(x, y) & 0xff) < 128)
          r = r == null ? new Rectangle(x, y, 1, 1) : r.union(new Rectangle(x, y, 1, 1));
    return r;
  }

  private static BarCodeBean bean(String type, String code)
  {
    BarCodeBean b = new BarCodeBean();
    b.setBarType(type);
    b.setCode(code);
    return b;
  }

  @Test
  void eachSymbologyThatZXingReadsDecodesBack() throws Exception
  {
    String[][] cases = {{"BAR39", "ABC123", "ABC123"}, {"BAR39EXT", "Ab-12", "Ab-12"}, {"CODE93", "ABC-12", "ABC-12"},
      {"CODE93EXT", "abc", "abc"}, {"CODE128", "ABC123", "ABC123"}, {"EAN13", "123456789012", "1234567890128"},
      {"EAN8", "1234567", "12345670"}, {"UPCA", "12345678901", "123456789012"}, {"UPCE", "123456", "01234565"},
      {"INTERLEAVED25", "123456", "123456"}, {"codabar", "1234", "1234"}};
    for(String[] c : cases)
      assertEquals(c[2], read(render(bean(c[0], c[1])),
          c[0].equals("BAR39EXT") ? new Code39Reader(false, true) : new MultiFormatReader()).getText(), c[0]);
  }

  @Test
  void checkCharacterIsAddedWhenAsked() throws Exception
  {
    BarCodeBean b = bean("BAR39", "ABC");
    b.setaddCheckCharacter(true);
    // The reader returns the MOD43 digit as part of the text: A, B and C are 10, 11 and 12,
    // summing to 33, which is X.
    assertEquals("ABCX", read(render(b), new MultiFormatReader()).getText());
    assertEquals("*ABCX*", b.getCodeText());
    b.setBarType("INTERLEAVED25");
    b.setCode("12345");
    // The check digit for 12345 is 7, from a sum of 33.
    assertEquals("123457", read(render(b), new MultiFormatReader()).getText());
    b.setaddCheckCharacter(false);
    // The five digits read back with a leading 0.
    assertEquals("012345", read(render(b), new MultiFormatReader()).getText());
  }

  @Test
  void rotationTurnsTheBars() throws Exception
  {
    BarCodeBean b = bean("CODE128", "ABC123");
    b.setrotate(90);
    BufferedImage image = render(b);
    assertEquals("ABC123", read(image, new MultiFormatReader()).getText());
    // A quarter turn makes the ink taller than it is wide.
    assertTrue(ink(image).height > ink(image).width);
  }

  @Test
  void supplementFollowsTheFiveDigitFlag() throws Exception
  {
    BarCodeBean b = bean("EAN13", "123456789012");
    b.setUPCEANSupplement5(true);
    b.setSuplement("123");
    Result r = read(render(b), new MultiFormatReader());
    assertEquals("1234567890128", r.getText());
    // The five-digit flag pads "123" with zeros.
    assertEquals("00123", r.getResultMetadata().get(ResultMetadataType.UPC_EAN_EXTENSION));
  }

  @Test
  void invalidCodeDrawsOnlyTheMessage()
  {
    BarCodeBean b = bean("EAN13", "ABC");
    BufferedImage image = render(b);
    assertThrows(NotFoundException.class, () -> read(image, new MultiFormatReader()));
    assertNotEquals("ABC", b.getCodeText());
    // Only one line of message text is drawn, so the ink is short.
    assertTrue(ink(image).height < 20);
  }
}

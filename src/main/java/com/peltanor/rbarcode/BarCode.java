/*
 * Draws a one-dimensional barcode on an AWT canvas from public fields that callers set directly.
 * On each paint, symbol() builds an okapibarcode Symbol for barType. prepare() removes its quiet
 * zones and text and fixes its bar height at 100 units, so paint can scale every bar rectangle to
 * pixels from the module width and bar height fields. paint also adds an optional UPC/EAN add-on
 * to the right, writes codeText below or above the bars, and turns the whole drawing through turn.
 * An encoding failure puts its message into codeText instead.
 */
package com.peltanor.rbarcode;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import uk.org.okapibarcode.backend.*;
import uk.org.okapibarcode.graphics.Rectangle;

/**
 * Linear barcode component. The symbol is encoded with okapibarcode on every paint and drawn from
 * the fields below; lengths ending in CM are centimetres, resolution is pixels per centimetre.
 */
public class BarCode extends Canvas
{
  /**
   * Values of barType; symbol() maps each to an okapibarcode class, and any other value makes it
   * throw, which paint shows as the message.
   */
  public static final int BAR39 = 0, BAR39EXT = 1, INTERLEAVED25 = 2, CODE11 = 3, CODABAR = 4, MSI = 5,
      UPCA = 6, IND25 = 7, MAT25 = 8, CODE93 = 9, EAN13 = 10, EAN8 = 11, UPCE = 12, CODE128 = 13,
      CODE93EXT = 14, POSTNET = 15;

  public int barType = BAR39;
  public String code = "";
  /**
   * Written by paint from the symbol's readable text or from the error message, so it is current
   * only after a paint.
   */
  public String codeText = "";
  public boolean checkCharacter = false;
  /**
   * Pixels per centimetre, applied to every CM field and to X, L and the POSTNET heights; X 0.05
   * at 40, for example, gives 2 pixels a module.
   */
  public int resolution = 40;
  /** Narrow bar width in cm, wide-to-narrow ratio, Code 39 character gap in X, height to length ratio, length in cm. */
  public double X = 0.05, N = 2.5, I = 1, H = 0.15, L = 0;
  public double barHeightCM = 1.5;
  public double leftMarginCM = 0.3, topMarginCM = 0.3;
  public double postnetHeightTallBar = 0.3175, postnetHeightShortBar = 0.127;
  public boolean guardBars = true;
  public boolean textOnTop = false;
  public boolean UPCEANSupplement2 = false, UPCEANSupplement5 = false;
  public String supplement = "";
  public double supSeparationCM = 0.5, supHeight = 0.8;
  public char UPCESytem = '0';
  public char CODABARStartChar = 'A', CODABARStopChar = 'B';
  public char Code128Set = 'B';
  public int rotate = 0;
  public Color backColor = Color.white, barColor = Color.black, fontColor = Color.black;
  public Font textFont = new Font("SansSerif", Font.PLAIN, 12);

  public void paint(Graphics g)
  {
    Graphics2D g2 = (Graphics2D) g;
    g2.setColor(backColor);
    g2.fillRect(0, 0, getWidth(), getHeight());
    FontMetrics fm = g2.getFontMetrics(textFont);
    List<Rectangle> bars = new ArrayList<>(), supBars = new ArrayList<>();
    double modules = 0, supModules = 0, height = 0;
    String supText = "";
    // Code 39 draws five bars a character, each followed by a gap of I narrow bars
    double gap = barType == BAR39 || barType == BAR39EXT ? I - 1 : 0;
    try
    {
      Symbol s = symbol();
      codeText = s.getHumanReadableText();
      // okapibarcode leaves the POSTNET check digit out of its text
      if(barType == POSTNET)
        codeText += (10 - code.chars().map(c -> c - '0').sum() % 10) % 10;
      bars = s.getRectangles();
      // Integer division counts the characters. Five characters drawn as 25 bars with a gap of 1
      // widen the symbol by 4 modules, one between each pair of characters, which matches the
      // shift that draw applies.
      modules = s.getWidth() + gap * (bars.size() / 5 - 1);
      // Given in the same units as the bar rectangles, so below it is scaled by barHeight / 100.
      height = s.getHeight();
      if((UPCEANSupplement2 || UPCEANSupplement5)
          && (barType == UPCA || barType == UPCE || barType == EAN13 || barType == EAN8))
      {
        // The five-digit flag wins when both flags are set. The value is right-aligned and padded
        // with zeros, so "123" becomes "00123", and "7" with the two-digit flag becomes "07".
        Symbol a = prepare(new EanUpcAddOn(), String.format(UPCEANSupplement5 ? "%5s" : "%2s", supplement).replace(' ', '0'));
        supBars = a.getRectangles();
        supModules = a.getWidth();
        supText = a.getHumanReadableText();
      }
    }
    catch (OkapiException e)
    {
      // When the main symbol fails, bars and modules keep their empty values, so no bars are drawn
      // and the message starts at the left margin.
      codeText = e.getMessage();
    }
    // With L set and bars present, the symbol is stretched to L cm; L 10 over 95 modules at 40
    // pixels a centimetre gives about 4.21 pixels a module. Otherwise each module is X cm.
    double x = (L > 0 && modules > 0 ? L / modules : X) * resolution;
    // POSTNET uses the tall bar height. Other types use barHeightCM, or H times the symbol length
    // when barHeightCM is 0 or less, e.g. 0.15 × 95 modules × 2 px ≈ 28.5 px.
    double barHeight = barType == POSTNET ? postnetHeightTallBar * resolution
        : barHeightCM > 0 ? barHeightCM * resolution : H * modules * x;
    double left = leftMarginCM * resolution, top = topMarginCM * resolution;
    // Text on top pushes the bars down by one line of textFont.
    double barsTop = top + (textOnTop ? fm.getHeight() : 0);
    double barsBottom = barsTop + height * barHeight / 100;
    double supLeft = left + modules * x + supSeparationCM * resolution;
    // The size covers the bars, any add-on and the text line, so a quarter turn keeps all of them
    // inside the canvas.
    turn(g2, supModules > 0 ? supLeft + supModules * x : left + modules * x,
        barsBottom + (textOnTop ? 0 : fm.getHeight()));
    g2.setColor(barColor);
    draw(g2, bars, left, barsTop, x, barHeight, gap);
    // The add-on bars are supHeight times the main bar height and share its lower edge; 0.8 leaves
    // the top 20% free for supText.
    double supTop = barsTop + barHeight * (1 - supHeight);
    draw(g2, supBars, supLeft, supTop, x, barHeight * supHeight, 0);
    g2.setColor(fontColor);
    g2.setFont(textFont);
    double textY = (textOnTop ? top : barsBottom) + fm.getAscent();
    // Centred under the bars, but never left of the margin, so a message wider than an empty
    // symbol starts at left.
    g2.drawString(codeText, (float) Math.max(left, left + (modules * x - fm.stringWidth(codeText)) / 2), (float) textY);
    if(supModules > 0)
      g2.drawString(supText, (float) (supLeft + (supModules * x - fm.stringWidth(supText)) / 2), (float) (supTop - fm.getDescent()));
  }

  /**
   * Turns g by rotate degrees so that a drawing of w by h pixels from the origin stays at the
   * origin.
   */
  protected void turn(Graphics2D g, double w, double h)
  {
    // The translate comes before the rotate, so at 90 degrees a point (px, py) lands at (h - py,
    // px), and a 200 by 50 drawing becomes 50 wide and 200 tall from the origin. Angles other than
    // 90, 180 and 270 rotate with no shift.
    if(rotate == 90)
      g.translate(h, 0);
    if(rotate == 180)
      g.translate(w, h);
    if(rotate == 270)
      g.translate(0, w);
    g.rotate(Math.toRadians(rotate));
  }

  /**
   * Draws okapibarcode's bars, whose full height is 100 units, scaled to x pixels a module and
   * barHeight pixels.
   */
  private void draw(Graphics2D g, List<Rectangle> bars, double left, double top, double x, double barHeight, double gap)
  {
    for(int i = 0; i < bars.size(); i++)
    {
      Rectangle r = bars.get(i);
      // Rectangle y and height are in units where a plain bar is 100; at barHeight 60, a bar 110
      // units high is drawn 66 pixels high.
      double y = top + r.y * barHeight / 100, h = r.height * barHeight / 100;
      if(barType == POSTNET)
      {
        // POSTNET bars get fixed tall or short heights from their own fields and stand on a common
        // baseline; a bar that okapibarcode places below the top counts as short.
        h = (r.y > 0 ? postnetHeightShortBar : postnetHeightTallBar) * resolution;
        y = top + barHeight - h;
      }
      // i / 5 is the Code 39 character index, so each bar moves right by gap modules for every
      // character before it; with a gap of 0 this is plain scaling.
      g.fill(new Rectangle2D.Double(left + (r.x + gap * (i / 5)) * x, y, r.width * x, h));
    }
  }

  /**
   * Builds the okapibarcode symbol for barType from code and the option fields; input errors
   * propagate to paint.
   */
  private Symbol symbol()
  {
    String data = code;
    switch (barType)
    {
      case BAR39:
        Code3Of9 c39 = new Code3Of9();
        c39.setModuleWidthRatio(N);
        c39.setCheckDigit(checkCharacter ? Code3Of9.CheckDigit.MOD43 : Code3Of9.CheckDigit.NONE);
        return prepare(c39, data);
      case BAR39EXT:
        Code3Of9Extended c39e = new Code3Of9Extended();
        c39e.setModuleWidthRatio(N);
        c39e.setCheckDigit(checkCharacter ? Code3Of9Extended.CheckDigit.MOD43 : Code3Of9Extended.CheckDigit.NONE);
        return prepare(c39e, data);
      case INTERLEAVED25:
      case IND25:
      case MAT25:
        Code2Of5 c25 = new Code2Of5(barType == INTERLEAVED25 ? Code2Of5.ToFMode.INTERLEAVED
            : barType == IND25 ? Code2Of5.ToFMode.INDUSTRIAL : Code2Of5.ToFMode.MATRIX);
        c25.setModuleWidthRatio(N);
        if(checkCharacter)
        {
          // modulo 10, the last digit weighing 3
          int sum = 0;
          for(int i = 0; i < code.length(); i++)
            sum += (code.charAt(code.length() - 1 - i) - '0') * (i % 2 == 0 ? 3 : 1);
          // For "12345" the sum is 5×3 + 4 + 3×3 + 2 + 1×3 = 33, so 7 is appended, giving
          // "123457".
          data += (10 - sum % 10) % 10;
        }
        return prepare(c25, data);
      case CODE11:
        // okapibarcode always adds the C check digit; the optional one is K
        Code11 c11 = new Code11();
        c11.setModuleWidthRatio(N);
        c11.setCheckDigitCount(checkCharacter ? 2 : 1);
        return prepare(c11, data);
      case CODABAR:
        Codabar cb = new Codabar();
        cb.setModuleWidthRatio(N);
        // The start and stop characters wrap the data, so 'A', "1234" and 'B' give "A1234B".
        return prepare(cb, CODABARStartChar + data + CODABARStopChar);
      case MSI:
        MsiPlessey msi = new MsiPlessey();
        msi.setModuleWidthRatio(N);
        msi.setCheckDigit(checkCharacter ? MsiPlessey.CheckDigit.MOD10 : MsiPlessey.CheckDigit.NONE);
        return prepare(msi, data);
      case UPCA:
      case UPCE:
        Upc upc = new Upc(barType == UPCA ? Upc.Mode.UPCA : Upc.Mode.UPCE);
        upc.setGuardPatternExtraHeight(guardBars ? 10 : 0);
        // UPC-E takes the number system digit first, so '0' and "123456" give "0123456".
        return prepare(upc, barType == UPCE ? UPCESytem + data : data);
      case EAN13:
      case EAN8:
        Ean ean = new Ean(barType == EAN13 ? Ean.Mode.EAN13 : Ean.Mode.EAN8);
        ean.setGuardPatternExtraHeight(guardBars ? 10 : 0);
        return prepare(ean, data);
      case CODE93:
        // Only the plain Code 93 set passes, so lowercase is refused here; CODE93EXT hands the
        // same text to Code93 unchecked.
        if(!data.matches("[0-9A-Z. $/+%-]*"))
          throw OkapiInputException.invalidCharactersInInput();
        return prepare(new Code93(), data);
      case CODE93EXT:
        return prepare(new Code93(), data);
      case CODE128:
        // The char is upper-cased, so 'c' selects set C; any other letter besides A, B or C falls
        // back to automatic ABC.
        String set = ("" + Code128Set).toUpperCase();
        return prepare(new Code128("ABC".contains(set) ? Code128.CodeSet.valueOf(set) : Code128.CodeSet.ABC), data);
      case POSTNET:
        return prepare(new Postnet(), data);
    }
    throw new OkapiInputException("Unknown bar type " + barType);
  }

  /**
   * Applies the layout every symbol shares: no okapibarcode text, no quiet zones, and a bar height
   * of 100, the unit that paint and draw divide by. The content is set after these settings.
   */
  private static Symbol prepare(Symbol s, String data)
  {
    s.setHumanReadableLocation(HumanReadableLocation.NONE);
    s.setQuietZoneHorizontal(0);
    s.setQuietZoneVertical(0);
    s.setBarHeight(100);
    s.setContent(data);
    return s;
  }
}

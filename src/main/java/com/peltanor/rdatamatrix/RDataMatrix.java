/*
 * Draws a Data Matrix ECC 200 symbol, reusing BarCode's colours, margins, resolution and rotation.
 * build turns code into codewords with the encoder that encoding selects and picks a symbol size
 * through zxing's SymbolInfo. It then pads, adds error correction, places the bits with zxing's
 * DefaultPlacement, and surrounds each region with its finder edges and clock tracks to make a
 * grid of modules. paint clears reBuild after it builds, so each later change to code or the
 * settings needs reBuild raised again; before the first build the grid is empty.
 */
package com.peltanor.rdatamatrix;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.peltanor.rbarcode.BarCode;

/**
 * DataMatrix (ECC 200) component. The symbol is built from code when reBuild is raised, and the
 * last symbol built is drawn on every paint.
 */
public class RDataMatrix extends BarCode
{
  /**
   * Values of encoding; any other value makes build add no codewords.
   */
  public static final int E_ASCII = 0, E_C40 = 1, E_TEXT = 2, E_BASE256 = 3, E_NONE = 4, E_AUTO = 5;

  /** Rows and columns of the formats that preferredFormat indexes. */
  private static final int[] ROWS = {10, 12, 14, 16, 18, 20, 22, 24, 26, 32, 36, 40, 44, 48, 52, 64, 72, 80,
      88, 96, 104, 120, 132, 144, 8, 8, 12, 12, 16, 16};
  private static final int[] COLS = {10, 12, 14, 16, 18, 20, 22, 24, 26, 32, 36, 40, 44, 48, 52, 64, 72, 80,
      88, 96, 104, 120, 132, 144, 18, 32, 26, 36, 36, 48};

  /**
   * Side of one module in pixels; a symbol is cols × dotPixels wide, e.g. 24 × 4 = 96.
   */
  public int dotPixels = 4;
  /**
   * Pixels added to the centimetre margins on the left and top, and counted again on the far sides
   * in the size given to turn.
   */
  public int margin = 10;
  public boolean processTilde = false;
  public int encoding = E_ASCII;
  /**
   * Index into ROWS and COLS; -1 or any value out of range lets build choose the smallest square
   * that fits.
   */
  public int preferredFormat = -1;
  public boolean reBuild = false;
  /** Modules of the last symbol built, [row][column], true for dark. */
  private boolean[][] modules = new boolean[0][0];

  public void paint(Graphics g)
  {
    if(reBuild)
    {
      modules = build();
      reBuild = false;
    }
    Graphics2D g2 = (Graphics2D) g;
    g2.setColor(backColor);
    g2.fillRect(0, 0, getWidth(), getHeight());
    // Centimetre margins are cut to whole pixels, so 0.3 cm at 40 gives 12, plus margin 10 for 22.
    int left = (int) (leftMarginCM * resolution) + margin, top = (int) (topMarginCM * resolution) + margin;
    // An empty grid, from no build yet or from no size that fits, gives 0 by 0, so only the
    // background is drawn.
    int rows = modules.length, cols = rows > 0 ? modules[0].length : 0;
    turn(g2, left + margin + cols * dotPixels, top + margin + rows * dotPixels);
    g2.setColor(barColor);
    for(int y = 0; y < rows; y++)
      for(int x = 0; x < cols; x++)
        if(modules[y][x])
          g2.fillRect(left + x * dotPixels, top + y * dotPixels, dotPixels, dotPixels);
  }

  private boolean[][] build()
  {
    String text = code;
    if(processTilde)
      text = Pattern.compile("~(~|d(\\d{3}))").matcher(text).replaceAll(
          m -> Matcher.quoteReplacement(m.group(2) == null ? "~" : "" + (char) Integer.parseInt(m.group(2))));
    StringBuilder cw = new StringBuilder();
    if(encoding == E_ASCII)
      ascii(cw, text);
    if(encoding == E_C40 || encoding == E_TEXT)
      c40(cw, text, encoding == E_TEXT);
    if(encoding == E_BASE256)
    {
      cw.append((char) 231);
      // Length field: up to 249 takes one byte, and longer data takes two, so 300 gives 250 then
      // 50.
      String b = (text.length() > 249 ? "" + (char) (text.length() / 250 + 249) : "")
          + (char) (text.length() > 249 ? text.length() % 250 : text.length()) + text;
      // 255-state randomising, by the 1-based position of each codeword
      for(int i = 0; i < b.length(); i++)
        cw.append((char) ((b.charAt(i) + 149 * (cw.length() + 1) % 255 + 1) % 256));
    }
    if(encoding == E_AUTO)
      cw.append(HighLevelEncoder.encodeHighLevel(text, SymbolShapeHint.FORCE_SQUARE, null, null));
    if(encoding == E_NONE)
      cw.append(text);
    SymbolInfo info = null;
    if(preferredFormat >= 0 && preferredFormat < ROWS.length)
    {
      Dimension d = new Dimension(COLS[preferredFormat], ROWS[preferredFormat]);
      // Passing the same Dimension as minimum and maximum, with no shape limit, fixes the size and
      // allows the rectangular formats; the lookup gives null when the codewords exceed that
      // size's capacity.
      info = SymbolInfo.lookup(cw.length(), SymbolShapeHint.FORCE_NONE, d, d, false);
    }
    if(info == null)
      info = SymbolInfo.lookup(cw.length(), SymbolShapeHint.FORCE_SQUARE, null, null, false);
    if(info == null)
      return new boolean[0][0];
    // the first pad is 129, the others 253-state randomised
    for(int p = cw.length() + 1, first = p; p <= info.getDataCapacity(); p++)
    {
      // With 5 data codewords in a 24 × 24 symbol, position 6 gets 129, and position 7 gets 129 +
      // (149 × 7) % 253 + 1 = 161.
      int pad = 129 + 149 * p % 253 + 1;
      cw.append((char) (p == first ? 129 : pad <= 254 ? pad : pad - 254));
    }
    // encodeECC200 appends the error correction codewords for info; the placement covers only the
    // data regions, without their borders.
    DefaultPlacement placement = new DefaultPlacement(ErrorCorrection.encodeECC200(cw.toString(), info),
        info.getSymbolDataWidth(), info.getSymbolDataHeight());
    placement.place();
    // each data region gets a solid edge left and below, and a clock track above and right
    int rw = info.matrixWidth + 2, rh = info.matrixHeight + 2;
    boolean[][] m = new boolean[info.getSymbolHeight()][info.getSymbolWidth()];
    for(int y = 0; y < m.length; y++)
      for(int x = 0; x < m[y].length; x++)
      {
        int bx = x % rw, by = y % rh;
        if(bx == 0 || by == rh - 1)
          m[y][x] = true;
        else if(by == 0 || bx == rw - 1)
          m[y][x] = by == 0 ? bx % 2 == 0 : by % 2 == 1;
        else
          m[y][x] = placement.getBit(x / rw * info.matrixWidth + bx - 1, y / rh * info.matrixHeight + by - 1);
      }
    return m;
  }

  /** ASCII: digit pairs in one codeword, characters above 127 through upper shift. */
  private static void ascii(StringBuilder cw, String s)
  {
    for(int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if(Character.isDigit(c) && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1)))
        cw.append((char) (130 + (c - '0') * 10 + s.charAt(++i) - '0'));
      else if(c > 127)
        cw.append((char) 235).append((char) (c - 127));
      else
        cw.append((char) (c + 1));
    }
  }

  /**
   * C40 or TEXT: three values in two codewords. The characters after the last whole triplet go in
   * ASCII, after the unlatch.
   */
  private static void c40(StringBuilder cw, String s, boolean text)
  {
    String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ", lower = upper.toLowerCase();
    // Basic values start at 3: space is 3, '0' is 4, and 'A' (C40) or 'a' (TEXT) is 14. TEXT swaps
    // the letter cases between the basic set and shift 3.
    String basic = " 0123456789" + (text ? lower : upper);
    String shift2 = "!\"#$%&'()*+,-./:;<=>?@[\\]^_";
    String shift3 = "`" + (text ? upper : lower) + "{|}~\u007f";
    // 230 latches C40, 239 latches TEXT.
    cw.append((char) (text ? 239 : 230));
    StringBuilder v = new StringBuilder();
    int done = 0, whole = 0;
    for(int i = 0; i < s.length(); i++)
    {
      int c = s.charAt(i);
      if(c > 127)
      {
        // Above 127: shift 2 and upper shift (30), then the low seven bits are encoded as usual.
        v.append((char) 1).append((char) 30);
        c -= 128;
      }
      if(c < 32)
        v.append((char) 0).append((char) c);
      else if(basic.indexOf(c) >= 0)
        v.append((char) (basic.indexOf(c) + 3));
      else if(shift2.indexOf(c) >= 0)
        v.append((char) 1).append((char) shift2.indexOf(c));
      else
        v.append((char) 2).append((char) shift3.indexOf(c));
      // done and whole remember the last character that closed a full triplet and the value count
      // at that point. "AB" never reaches three values, so nothing is packed and both characters
      // go in ASCII.
      if(v.length() % 3 == 0)
      {
        done = i + 1;
        whole = v.length();
      }
    }
    for(int j = 0; j < whole; j += 3)
    {
      // A, B and C in C40 are 14, 15 and 16, so n = 22400 + 600 + 16 + 1 = 23017, written as 89
      // and 233.
      int n = 1600 * v.charAt(j) + 40 * v.charAt(j + 1) + v.charAt(j + 2) + 1;
      cw.append((char) (n / 256)).append((char) (n % 256));
    }
    // 254 returns to ASCII even when no triplet was written.
    cw.append((char) 254);
    ascii(cw, s.substring(done));
  }
}

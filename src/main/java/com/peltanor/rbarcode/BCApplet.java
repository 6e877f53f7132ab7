/*
 * Embeds a barcode component in an applet and sets it up from named string parameters. init
 * installs BC, a BarCodeBean unless a subclass set one first. It then reads every name in
 * PARAMETERS from the page, hands each non-null value to setParameter, and repaints through
 * refresh. setParameter converts the string to the type of the target field and writes that public
 * field of BC directly, so the page can change the barcode the same way later.
 */
package com.peltanor.rbarcode;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

/**
 * Applet that shows BC, set from the page's parameters. A page may call setParameter and then
 * refresh to change the barcode shown.
 */
public class BCApplet extends Applet {

  public BarCode BC;

  /**
   * Names that init reads, in this order; a name the page omits leaves BC's field at its default.
   * The DM_ names match no branch of setParameter here, so this class ignores them.
   */
  private static final String[] PARAMETERS = {"BARCODE", "CODE_TYPE", "CHECK_CHAR", "TEXT_ON_TOP", "GUARD_BARS",
    "UPCEAN_SUPPLEMENT2", "UPCEAN_SUPPLEMENT5", "X", "N", "I", "H", "L", "BAR_HEIGHT", "LEFT_MARGIN",
    "TOP_MARGIN", "SUPPLEMENT_SEPARATION", "SUPPLEMENT_HEIGHT", "POSTNET_TALL", "POSTNET_SHORT", "RESOLUTION",
    "ROTATE", "SUPPLEMENT", "UPCE_SYSTEM", "CODABAR_START", "CODABAR_STOP", "CODE128_SET", "BAR_COLOR",
    "BACK_COLOR", "FONT_COLOR", "FONT", "DM_DOT_PIXELS", "DM_TILDE", "DM_MARGIN_PIXELS", "DM_ENCODING",
    "DM_FORMAT"};

  /**
   * A subclass may put its own BC in place before calling this.
   */
  public void init() {
    if(BC == null)
      BC = new BarCodeBean();
    setLayout(new BorderLayout());
    add(BC, BorderLayout.CENTER);
    for(String p : PARAMETERS) {
      String v = getParameter(p);
      if(v != null)
        setParameter(p, v);
    }
    // Runs after all parameters are applied, since setParameter only writes fields and does not
    // repaint.
    refresh();
  }

  public void refresh() {
    BC.repaint();
  }

  /**
   * Names are compared case-sensitively. Flags are true for "Y" in any case; one-character values
   * keep their first character.
   */
  public void setParameter(String p, String v) {
    // Computed on every call but used only by the flag branches; "y" and "Y" give true, while
    // "yes" or "1" give false.
    boolean yes = v.toUpperCase().compareTo("Y") == 0;
    // The ifs are independent: a name matches at most one of them, and an unknown name changes
    // nothing.
    if( p.compareTo("BARCODE")==0 )
      BC.code = v;
    // BarCodeBean holds the table of type names
    if( p.compareTo("CODE_TYPE")==0 && BC instanceof BarCodeBean )
      ((BarCodeBean)BC).setBarType(v);
    if( p.compareTo("CHECK_CHAR")==0 )
      BC.checkCharacter = yes;
    if( p.compareTo("TEXT_ON_TOP")==0 )
      BC.textOnTop = yes;
    if( p.compareTo("GUARD_BARS")==0 )
      BC.guardBars = yes;
    if( p.compareTo("UPCEAN_SUPPLEMENT2")==0 )
      BC.UPCEANSupplement2 = yes;
    if( p.compareTo("UPCEAN_SUPPLEMENT5")==0 )
      BC.UPCEANSupplement5 = yes;
    // Numbers go through Double.parseDouble or Integer.parseInt, so text such as "1,5" throws
    // NumberFormatException and the field stays unchanged.
    if( p.compareTo("X")==0 )
      BC.X = Double.parseDouble(v);
    if( p.compareTo("N")==0 )
      BC.N = Double.parseDouble(v);
    if( p.compareTo("I")==0 )
      BC.I = Double.parseDouble(v);
    if( p.compareTo("H")==0 )
      BC.H = Double.parseDouble(v);
    if( p.compareTo("L")==0 )
      BC.L = Double.parseDouble(v);
    if( p.compareTo("BAR_HEIGHT")==0 )
      BC.barHeightCM = Double.parseDouble(v);
    if( p.compareTo("LEFT_MARGIN")==0 )
      BC.leftMarginCM = Double.parseDouble(v);
    if( p.compareTo("TOP_MARGIN")==0 )
      BC.topMarginCM = Double.parseDouble(v);
    if( p.compareTo("SUPPLEMENT_SEPARATION")==0 )
      BC.supSeparationCM = Double.parseDouble(v);
    if( p.compareTo("SUPPLEMENT_HEIGHT")==0 )
      BC.supHeight = Double.parseDouble(v);
    if( p.compareTo("POSTNET_TALL")==0 )
      BC.postnetHeightTallBar = Double.parseDouble(v);
    if( p.compareTo("POSTNET_SHORT")==0 )
      BC.postnetHeightShortBar = Double.parseDouble(v);
    if( p.compareTo("RESOLUTION")==0 )
      BC.resolution = Integer.parseInt(v);
    if( p.compareTo("ROTATE")==0 )
      BC.rotate = Integer.parseInt(v);
    if( p.compareTo("SUPPLEMENT")==0 )
      BC.supplement = v;
    // An empty value throws StringIndexOutOfBoundsException from charAt(0).
    if( p.compareTo("UPCE_SYSTEM")==0 )
      BC.UPCESytem = v.charAt(0);
    if( p.compareTo("CODABAR_START")==0 )
      BC.CODABARStartChar = v.charAt(0);
    if( p.compareTo("CODABAR_STOP")==0 )
      BC.CODABARStopChar = v.charAt(0);
    if( p.compareTo("CODE128_SET")==0 )
      BC.Code128Set = v.charAt(0);
    // Color.decode accepts forms like "#FF0000" or "0xFF0000" and throws NumberFormatException for
    // others; Font.decode accepts forms like "SansSerif-BOLD-12".
    if( p.compareTo("BAR_COLOR")==0 )
      BC.barColor = Color.decode(v);
    if( p.compareTo("BACK_COLOR")==0 )
      BC.backColor = Color.decode(v);
    if( p.compareTo("FONT_COLOR")==0 )
      BC.fontColor = Color.decode(v);
    if( p.compareTo("FONT")==0 )
      BC.textFont = Font.decode(v);
  }
}

/*
 * Exposes the inherited barcode settings as get/set property pairs, so a caller or builder tool
 * can configure a barcode by property name. Most pairs copy a value straight into or out of a
 * field, with no range or null checks. The bar type is translated between its integer constants
 * and upper-case names. Several single-character settings travel as strings whose first character
 * is stored.
 */
package com.peltanor.rbarcode;

import java.awt.Color;
import java.awt.Font;

public class BarCodeBean extends BarCode
{
  public boolean getTextOnTop()
  {
    return textOnTop;
  }

  public void setTextOnTop(boolean b)
  {
    textOnTop = b;
  }

  /**
   * Maps the integer barType back to the name that setBarType accepts, so the two round-trip. A
   * barType outside the sixteen listed constants reaches the fall-through below.
   */
  public String getBarType()
  {
    switch (barType)
    {
      case BAR39:
        return "BAR39";
      case BAR39EXT:
        return "BAR39EXT";
      case INTERLEAVED25:
        return "INTERLEAVED25";
      case CODE11:
        return "CODE11";
      case CODABAR:
        return "CODABAR";
      case MSI:
        return "MSI";
      case UPCA:
        return "UPCA";
      case IND25:
        return "IND25";
      case MAT25:
        return "MAT25";
      case CODE93:
        return "CODE93";
      case EAN13:
        return "EAN13";
      case EAN8:
        return "EAN8";
      case UPCE:
        return "UPCE";
      case CODE128:
        return "CODE128";
      case CODE93EXT:
        return "CODE93EXT";
      case POSTNET:
        return "POSTNET";
    }
    // Reached only when barType matches no case, so callers get an empty string rather than an
    // exception.
    return "";
  }

  /**
   * The argument is upper-cased first, so "ean13" becomes "EAN13" and selects EAN13. The tests are
   * independent and at most one can match. A name not in the list leaves barType unchanged, and a
   * null argument throws NullPointerException from toUpperCase.
   */
  public void setBarType(String b)
  {
    String upper = b.toUpperCase();
    if(upper.compareTo("BAR39") == 0)
      barType = BAR39;
    if(upper.compareTo("BAR39EXT") == 0)
      barType = BAR39EXT;
    if(upper.compareTo("INTERLEAVED25") == 0)
      barType = INTERLEAVED25;
    if(upper.compareTo("CODE11") == 0)
      barType = CODE11;
    if(upper.compareTo("CODABAR") == 0)
      barType = CODABAR;
    if(upper.compareTo("MSI") == 0)
      barType = MSI;
    if(upper.compareTo("UPCA") == 0)
      barType = UPCA;
    if(upper.compareTo("IND25") == 0)
      barType = IND25;
    if(upper.compareTo("MAT25") == 0)
      barType = MAT25;
    if(upper.compareTo("CODE93") == 0)
      barType = CODE93;
    if(upper.compareTo("EAN13") == 0)
      barType = EAN13;
    if(upper.compareTo("EAN8") == 0)
      barType = EAN8;
    if(upper.compareTo("UPCE") == 0)
      barType = UPCE;
    if(upper.compareTo("CODE128") == 0)
      barType = CODE128;
    if(upper.compareTo("CODE93EXT") == 0)
      barType = CODE93EXT;
    if(upper.compareTo("POSTNET") == 0)
      barType = POSTNET;
  }

  public String getCode()
  {
    return code;
  }

  public void setCode(String code)
  {
    this.code = code;
  }

  public boolean getaddCheckCharacter()
  {
    return checkCharacter;
  }

  public void setaddCheckCharacter(boolean checkCharacter)
  {
    this.checkCharacter = checkCharacter;
  }

  public double getpostnetHeightTallBar()
  {
    return postnetHeightTallBar;
  }

  public void setpostnetHeightTallBar(double postnetHeightTallBar)
  {
    this.postnetHeightTallBar = postnetHeightTallBar;
  }

  public double getpostnetHeightShortBar()
  {
    return postnetHeightShortBar;
  }

  public void setpostnetHeightShortBar(double postnetHeightShortBar)
  {
    this.postnetHeightShortBar = postnetHeightShortBar;
  }

  public double getleftMarginCM()
  {
    return leftMarginCM;
  }

  public void setleftMarginCM(double leftMarginCM)
  {
    this.leftMarginCM = leftMarginCM;
  }

  public double gettopMarginCM()
  {
    return topMarginCM;
  }

  public void settopMarginCM(double topMarginCM)
  {
    this.topMarginCM = topMarginCM;
  }

  /**
   * The property is spelled Suplement while the field is supplement, so tools that derive names
   * from the getter see Suplement.
   */
  public String getSuplement()
  {
    return supplement;
  }

  public void setSuplement(String supplement)
  {
    this.supplement = supplement;
  }

  public boolean getguardBars()
  {
    return guardBars;
  }

  public void setguardBars(boolean guardBars)
  {
    this.guardBars = guardBars;
  }

  public Color getbackColor()
  {
    return backColor;
  }

  public void setbackColor(Color backColor)
  {
    this.backColor = backColor;
  }

  /**
   * This class offers no setter for codeText, so it is read-only here.
   */
  public String getCodeText()
  {
    return codeText;
  }

  public int getresolution()
  {
    return resolution;
  }

  public void setresolution(int resolution)
  {
    this.resolution = resolution;
  }

  public double getbarHeightCM()
  {
    return barHeightCM;
  }

  public void setbarHeightCM(double barHeightCM)
  {
    this.barHeightCM = barHeightCM;
  }

  public Font gettextFont()
  {
    return textFont;
  }

  public void settextFont(Font textFont)
  {
    this.textFont = textFont;
  }

  public Color getfontColor()
  {
    return fontColor;
  }

  public void setfontColor(Color fontColor)
  {
    this.fontColor = fontColor;
  }

  public Color getbarColor()
  {
    return barColor;
  }

  public void setbarColor(Color barColor)
  {
    this.barColor = barColor;
  }

  /**
   * The char field is exposed as a one-character string built by concatenation. The CODABAR start
   * and stop characters and Code128Set below follow the same pattern.
   */
  public String getUPCESytem()
  {
    return "" + UPCESytem;
  }

  public void setUPCESytem(String value)
  {
    // Only the first character is kept, and an empty string leaves the old value, so
    // setUPCESytem("") changes nothing. A null argument throws NullPointerException from length().
    if(value.length() > 0)
      UPCESytem = value.charAt(0);
  }

  public String getCODABARStartChar()
  {
    return "" + CODABARStartChar;
  }

  public void setCODABARStartChar(String value)
  {
    if(value.length() > 0)
      CODABARStartChar = value.charAt(0);
  }

  public String getCODABARStopChar()
  {
    return "" + CODABARStopChar;
  }

  public void setCODABARStopChar(String value)
  {
    if(value.length() > 0)
      CODABARStopChar = value.charAt(0);
  }

  public boolean getUPCEANSupplement2()
  {
    return UPCEANSupplement2;
  }

  public void setUPCEANSupplement2(boolean value)
  {
    this.UPCEANSupplement2 = value;
  }

  public boolean getUPCEANSupplement5()
  {
    return UPCEANSupplement5;
  }

  public void setUPCEANSupplement5(boolean value)
  {
    this.UPCEANSupplement5 = value;
  }

  public String getCode128Set()
  {
    return "" + Code128Set;
  }

  /**
   * No case folding is applied: setCode128Set("bC") stores 'b' and drops the rest.
   */
  public void setCode128Set(String value)
  {
    if(value.length() > 0)
      Code128Set = value.charAt(0);
  }

  /**
   * The property sizeX reads and writes the field X, so the bean name and the field name differ.
   */
  public double getsizeX()
  {
    return X;
  }

  public void setsizeX(double value)
  {
    this.X = value;
  }

  public double getN()
  {
    return N;
  }

  public void setN(double value)
  {
    this.N = value;
  }

  public double getI()
  {
    return I;
  }

  public void setI(double value)
  {
    this.I = value;
  }

  public double getH()
  {
    return H;
  }

  public void setH(double value)
  {
    this.H = value;
  }

  public double getL()
  {
    return L;
  }

  public void setL(double value)
  {
    this.L = value;
  }

  public int getrotate()
  {
    return rotate;
  }

  public void setrotate(int rotate)
  {
    this.rotate = rotate;
  }

  public double getsupSeparationCM()
  {
    return supSeparationCM;
  }

  public void setsupSeparationCM(double supSeparationCM)
  {
    this.supSeparationCM = supSeparationCM;
  }

  public double getsupHeight()
  {
    return supHeight;
  }

  public void setsupHeight(double supHeight)
  {
    this.supHeight = supHeight;
  }

 /**
  * Returns a fixed identifier, whatever barType is set.
  */
 public String getName()
 {
  return "RBarCode";
 }

}

/*
 * Exposes RDataMatrix settings as bean properties, mirroring the DM_ applet parameters of
 * BCAppletDM plus margins, colours, resolution and rotation. The encoding and preferred symbol
 * size are translated between integer values and upper-case names. Each getter returns a name its
 * setter accepts, so named values round-trip. The constructor fixes barType and sets reBuild,
 * while the other setters only store values.
 */
package com.peltanor.rdatamatrix;

import java.awt.Color;

public class RDataMatrixBean extends RDataMatrix
{

  /**
   * barType is forced to 17 rather than taken from a caller. reBuild starts true, the same flag
   * BCAppletDM.refresh raises before refreshing.
   */
  public RDataMatrixBean()
  {
    barType = 17;
    reBuild = true;
  }

  public int getdotPixels()
  {
    return dotPixels;
  }

  public void setdotPixels(int dotPixels)
  {
    this.dotPixels = dotPixels ;
  }

  public int getmargin()
  {
    return margin;
  }

  public void setmargin(int margin)
  {
    this.margin = margin ;
  }

  public boolean getprocessTilde()
  {
    return processTilde;
  }

  public void setprocessTilde(boolean processTilde)
  {
    this.processTilde = processTilde;
  }

  /**
   * The property rebuild maps to the field reBuild. Setting it to false clears the flag the
   * constructor set.
   */
  public boolean getrebuild()
  {
    return reBuild;
  }

  public void setrebuild(boolean reBuild)
  {
    this.reBuild = reBuild;
  }

  /**
   * Any value other than the five listed constants is reported as NONE, which setencoding maps to
   * E_NONE.
   */
  public String getencoding()
  {
    if(encoding == RDataMatrix.E_ASCII)return "ASCII";
    if(encoding == RDataMatrix.E_C40)return "C40";
    if(encoding == RDataMatrix.E_TEXT)return "TEXT";
    if(encoding == RDataMatrix.E_BASE256)return "BASE256";
    if(encoding == RDataMatrix.E_AUTO)return "AUTO";
    return "NONE";
  }

  /**
   * Unlike the DM_ENCODING applet parameter, this setter also accepts NONE. An unknown name leaves
   * encoding unchanged, and null throws NullPointerException.
   */
  public void setencoding(String value)
  {
    String upper = value.toUpperCase();
    if(upper.compareTo("ASCII") == 0)encoding = RDataMatrix.E_ASCII;
    if(upper.compareTo("C40") == 0)encoding = RDataMatrix.E_C40;
    if(upper.compareTo("TEXT") == 0)encoding = RDataMatrix.E_TEXT;
    if(upper.compareTo("BASE256") == 0)encoding = RDataMatrix.E_BASE256;
    if(upper.compareTo("AUTO") == 0)encoding = RDataMatrix.E_AUTO;
    if(upper.compareTo("NONE") == 0)encoding = RDataMatrix.E_NONE;
  }

  /**
   * Both -1 and any index outside 0 to 29 read as NONE. Index 18 is tested after 19 and 20, which
   * changes nothing because each index is distinct.
   */
  public String getpreferredFormat()
  {
    if(preferredFormat == -1)return "NONE";
    if(preferredFormat ==  0 )return "C10X10";
    if(preferredFormat ==  1 )return "C12X12";
    if(preferredFormat ==  2 )return "C14X14";
    if(preferredFormat ==  3 )return "C16X16";
    if(preferredFormat ==  4)return "C18X18";
    if(preferredFormat ==  5)return "C20X20";
    if(preferredFormat ==  6)return "C22X22";
    if(preferredFormat ==  7)return "C24X24";
    if(preferredFormat ==  8)return "C26X26";
    if(preferredFormat ==  9)return "C32X32";
    if(preferredFormat ==  10)return "C36X36";
    if(preferredFormat ==  11)return "C40X40";
    if(preferredFormat ==  12)return "C44X44";
    if(preferredFormat ==  13)return "C48X48";
    if(preferredFormat ==  14)return "C52X52";
    if(preferredFormat ==  15)return "C64X64";
    if(preferredFormat ==  16)return "C72X72";
    if(preferredFormat ==  17)return "C80X80";
    if(preferredFormat ==  19)return "C96X96";
    if(preferredFormat ==  20)return "C104X104";
    if(preferredFormat ==  18)return "C88X88";
    if(preferredFormat ==  21)return "C120X120";
    if(preferredFormat ==  22)return "C132X132";
    if(preferredFormat ==  23)return "C144X144";
    if(preferredFormat ==  24)return "C8X18";
    if(preferredFormat ==  25)return "C8X32";
    if(preferredFormat ==  26)return "C12X26";
    if(preferredFormat ==  27)return "C12X36";
    if(preferredFormat ==  28)return "C16X36";
    if(preferredFormat ==  29)return "C16X48";
    return "NONE";
  }

  /**
   * Resetting to -1 first means NONE, an empty string or any unknown name clears the preference.
   * For example, "c12x26" upper-cases to C12X26 and gives index 26.
   */
  public void setpreferredFormat(String value)
  {
    String upper=value.toUpperCase();
    preferredFormat=-1;
    if(upper.compareTo("C10X10")==0)
      preferredFormat=0;
    if(upper.compareTo("C12X12")==0)
      preferredFormat=1;
    if(upper.compareTo("C14X14")==0)
      preferredFormat=2;
    if(upper.compareTo("C16X16")==0)
      preferredFormat=3;
    if(upper.compareTo("C18X18")==0)
      preferredFormat=4;
    if(upper.compareTo("C20X20")==0)
      preferredFormat=5;
    if(upper.compareTo("C22X22")==0)
      preferredFormat=6;
    if(upper.compareTo("C24X24")==0)
      preferredFormat=7;
    if(upper.compareTo("C26X26")==0)
      preferredFormat=8;
    if(upper.compareTo("C32X32")==0)
      preferredFormat=9;
    if(upper.compareTo("C36X36")==0)
      preferredFormat=10;
    if(upper.compareTo("C40X40")==0)
      preferredFormat=11;
    if(upper.compareTo("C44X44")==0)
      preferredFormat=12;
    if(upper.compareTo("C48X48")==0)
      preferredFormat=13;
    if(upper.compareTo("C52X52")==0)
      preferredFormat=14;
    if(upper.compareTo("C64X64")==0)
      preferredFormat=15;
    if(upper.compareTo("C72X72")==0)
      preferredFormat=16;
    if(upper.compareTo("C80X80")==0)
      preferredFormat=17;
    if(upper.compareTo("C96X96")==0)
      preferredFormat=19;
    if(upper.compareTo("C104X104")==0)
      preferredFormat=20;
    if(upper.compareTo("C88X88")==0)
      preferredFormat=18;
    if(upper.compareTo("C120X120")==0)
      preferredFormat=21;
    if(upper.compareTo("C132X132")==0)
      preferredFormat=22;
    if(upper.compareTo("C144X144")==0)
      preferredFormat=23;
    if(upper.compareTo("C8X18")==0)
      preferredFormat=24;
    if(upper.compareTo("C8X32")==0)
      preferredFormat=25;
    if(upper.compareTo("C12X26")==0)
      preferredFormat=26;
    if(upper.compareTo("C12X36")==0)
      preferredFormat=27;
    if(upper.compareTo("C16X36")==0)
      preferredFormat=28;
    if(upper.compareTo("C16X48")==0)
      preferredFormat=29;
  }

  /**
   * Plain accessors follow for code, margins, colours, resolution and rotation, storing each value
   * without range or null checks.
   */
  public String getCode()
  {
    return code;
  }

  public void setCode(String code)
  {
    this.code = code;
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

  public Color getbackColor()
  {
    return backColor;
  }

  public void setbackColor(Color backColor)
  {
    this.backColor = backColor;
  }

  public int getresolution()
  {
    return resolution;
  }

  public void setresolution(int resolution)
  {
    this.resolution = resolution;
  }

  public Color getbarColor()
  {
    return barColor;
  }

  public void setbarColor(Color barColor)
  {
    this.barColor = barColor;
  }

  public int getrotate()
  {
    return rotate;
  }

  public void setrotate(int rotate)
  {
    this.rotate = rotate;
  }

  /**
   * Returns a fixed identifier for this bean.
   */
  public String getName()
  {
    return "RDataMatrix";
  }

}

/*
 * Adapts the inherited barcode applet to Data Matrix symbols. init installs an RDataMatrix as BC,
 * refresh marks it for rebuilding, and setParameter adds DM_-prefixed options on top of the
 * inherited parameters. Each extra option is written straight into RDataMatrix fields by casting
 * BC, so these methods depend on init having run first.
 */
package com.peltanor.rdatamatrix;

import com.peltanor.rbarcode.BCApplet;

public class BCAppletDM extends BCApplet {

  /**
   * reBuild is raised before delegating, so the flag is already true when the inherited refresh
   * runs. The cast throws ClassCastException if BC holds anything other than an RDataMatrix.
   */
  public void refresh() {
    System.out.println("start BCAppletDM.refresh()");
    System.out.println("JORDAN set reBuild=true");
     ((RDataMatrix)BC).reBuild = true;
    super.refresh();
  }

  public void init() {
    // BC is assigned before super.init(), so anything the inherited init does with BC uses this
    // Data Matrix instance.
    BC = new RDataMatrix();
    super.init();
  }

  public void setParameter(String p,String v) {
    System.out.println("start BCAppletDM.setParameter p="+p+" v="+v);
    // Inherited parameters are applied first, then the DM_ names are checked. Names are compared
    // case-sensitively while values are upper-cased.
    super.setParameter(p,v);
    //new parameters
    if( p.compareTo("DM_DOT_PIXELS")==0 )
      ((RDataMatrix)BC).dotPixels = Integer.parseInt(v);
    // "Y" or "y" turns tilde processing on. Any other value, including an empty string, turns it
    // off.
    if( p.compareTo("DM_TILDE")==0 )
      ((RDataMatrix)BC).processTilde = v.toUpperCase().compareTo("Y")==0;
    // Integer.parseInt throws NumberFormatException on non-numeric text, as it does for
    // DM_DOT_PIXELS above.
    if( p.compareTo("DM_MARGIN_PIXELS")==0 )
      ((RDataMatrix)BC).margin = Integer.parseInt(v);
    // Five names are recognised. An unknown value, including NONE, leaves encoding as it was.
    if( p.compareTo("DM_ENCODING")==0 )
    {
      if(v.toUpperCase().compareTo("ASCII")==0)
	((RDataMatrix)BC).encoding = RDataMatrix.E_ASCII;
      if(v.toUpperCase().compareTo("C40")==0)
	((RDataMatrix)BC).encoding = RDataMatrix.E_C40;
      if(v.toUpperCase().compareTo("TEXT")==0)
	((RDataMatrix)BC).encoding = RDataMatrix.E_TEXT;
      if(v.toUpperCase().compareTo("BASE256")==0)
	((RDataMatrix)BC).encoding = RDataMatrix.E_BASE256;
      if(v.toUpperCase().compareTo("AUTO")==0)
	((RDataMatrix)BC).encoding = RDataMatrix.E_AUTO;
    }
    // preferredFormat is reset to -1 before matching, so an unrecognised size drops any earlier
    // choice. A match stores an index: for example "c16x36" upper-cases to C16X36 and gives 28.
    // Square sizes take 0 to 23 and the rectangular ones 24 to 29, the same table RDataMatrixBean
    // uses.
    if( p.compareTo("DM_FORMAT")==0 )
    {
      ((RDataMatrix)BC).preferredFormat = -1;
      if(v.toUpperCase().compareTo("C10X10")==0)
	((RDataMatrix)BC).preferredFormat = 0;
      if(v.toUpperCase().compareTo("C12X12")==0)
	((RDataMatrix)BC).preferredFormat = 1;
      if(v.toUpperCase().compareTo("C14X14")==0)
	((RDataMatrix)BC).preferredFormat = 2;
      if(v.toUpperCase().compareTo("C16X16")==0)
	((RDataMatrix)BC).preferredFormat = 3;
      if(v.toUpperCase().compareTo("C18X18")==0)
	((RDataMatrix)BC).preferredFormat = 4;
      if(v.toUpperCase().compareTo("C20X20")==0)
	((RDataMatrix)BC).preferredFormat = 5;
      if(v.toUpperCase().compareTo("C22X22")==0)
	((RDataMatrix)BC).preferredFormat = 6;
      if(v.toUpperCase().compareTo("C24X24")==0)
	((RDataMatrix)BC).preferredFormat = 7;
      if(v.toUpperCase().compareTo("C26X26")==0)
	((RDataMatrix)BC).preferredFormat = 8;
      if(v.toUpperCase().compareTo("C32X32")==0)
	((RDataMatrix)BC).preferredFormat = 9;
      if(v.toUpperCase().compareTo("C36X36")==0)
	((RDataMatrix)BC).preferredFormat = 10;
      if(v.toUpperCase().compareTo("C40X40")==0)
	((RDataMatrix)BC).preferredFormat = 11;
      if(v.toUpperCase().compareTo("C44X44")==0)
	((RDataMatrix)BC).preferredFormat = 12;
      if(v.toUpperCase().compareTo("C48X48")==0)
	((RDataMatrix)BC).preferredFormat = 13;
      if(v.toUpperCase().compareTo("C52X52")==0)
	((RDataMatrix)BC).preferredFormat = 14;
      if(v.toUpperCase().compareTo("C64X64")==0)
	((RDataMatrix)BC).preferredFormat = 15;
      if(v.toUpperCase().compareTo("C72X72")==0)
	((RDataMatrix)BC).preferredFormat = 16;
      if(v.toUpperCase().compareTo("C80X80")==0)
	((RDataMatrix)BC).preferredFormat = 17;
      // C96X96 takes 19 while C88X88, tested later, takes 18: the index follows size order, not
      // test order.
      if(v.toUpperCase().compareTo("C96X96")==0)
	((RDataMatrix)BC).preferredFormat = 19;
      if(v.toUpperCase().compareTo("C104X104")==0)
	((RDataMatrix)BC).preferredFormat = 20;
      if(v.toUpperCase().compareTo("C88X88")==0)
	((RDataMatrix)BC).preferredFormat = 18;
      if(v.toUpperCase().compareTo("C120X120")==0)
	((RDataMatrix)BC).preferredFormat = 21;
      if(v.toUpperCase().compareTo("C132X132")==0)
	((RDataMatrix)BC).preferredFormat = 22;
      if(v.toUpperCase().compareTo("C144X144")==0)
	((RDataMatrix)BC).preferredFormat = 23;
      if(v.toUpperCase().compareTo("C8X18")==0)
	((RDataMatrix)BC).preferredFormat = 24;
      if(v.toUpperCase().compareTo("C8X32")==0)
	((RDataMatrix)BC).preferredFormat = 25;
      if(v.toUpperCase().compareTo("C12X26")==0)
	((RDataMatrix)BC).preferredFormat = 26;
      if(v.toUpperCase().compareTo("C12X36")==0)
	((RDataMatrix)BC).preferredFormat = 27;
      if(v.toUpperCase().compareTo("C16X36")==0)
	((RDataMatrix)BC).preferredFormat = 28;
      if(v.toUpperCase().compareTo("C16X48")==0)
	((RDataMatrix)BC).preferredFormat = 29;
    }
  }
}

/*
 * Row and column counts for a grid's header, body and footer sections, each with a getter and
 * setter. Constructors fill more of the six counts as they take more arguments and leave the rest
 * 0, so a grid made from two numbers has body cells only. Setters store any value, negative
 * included, without checks.
 */
package COM.zenvenix.ui.grids;

import java.io.Serializable;

public class NdGridDimension implements Serializable 
{
 private int footerRows;
 private int footerCols;
 private int bodyRows;
 private int bodyCols;
 private int headerRows;
 private int headerCols;

 public NdGridDimension() {super();}

 public NdGridDimension(int bodyRows, int bodyCols) 
 {
  this.bodyRows = bodyRows;
  this.bodyCols = bodyCols;
 }
 /**
  * Unlike the four-argument form, header rows come first and then the body size, e.g. (1,10,5)
  * gives one header row over a 10 by 5 body, header columns 0.
  */
 public NdGridDimension(int headerRows, int bodyRows, int bodyCols) 
 {
  this.headerRows = headerRows;
  this.bodyRows = bodyRows;
  this.bodyCols = bodyCols;
 }
 /**
  * Header rows and columns, then body rows and columns; it sets the body through the two-count
  * form before the header.
  */
 public NdGridDimension(int headerRows, int headerCols, int bodyRows, int bodyCols) 
 {
  this(bodyRows,bodyCols);
  this.headerRows = headerRows;
  this.headerCols = headerCols;
 }
 /**
  * Builds through the four-argument form, then adds footer rows and columns.
  */
 public NdGridDimension(int headerRows, int headerCols, int bodyRows, int bodyCols, int footerRows, int footerCols) 
 {
  this(headerRows,headerCols,bodyRows,bodyCols);
  this.footerRows = footerRows;
  this.footerCols = footerCols;
 }
 public int getFooterRows() 
{return (footerRows);}

 public void setFooterRows(int value) 
{footerRows = value;}

 public int getFooterCols() 
{return (footerCols);}

 public void setFooterCols(int value) 
{footerCols = value;}

 public int getBodyRows() 
{return (bodyRows);}

 public void setBodyRows(int value) 
{bodyRows = value;}
	
 public int getBodyCols() 
{return (bodyCols);}

 public void setBodyCols(int value) 
{bodyCols = value;}		

 public int getHeaderRows() 
{return (headerRows);}

 public void setHeaderRows(int value) 
{headerRows = value;}

 public int getHeaderCols() 
{return (headerCols);}

 public void setHeaderCols(int value) 
{headerCols = value;}
}

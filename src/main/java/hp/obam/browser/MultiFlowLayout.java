package hp.obam.browser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;

/**
 * Multi-Flow Layout
 */
public
class MultiFlowLayout
   implements LayoutManager
{
   /*
    * Public constants
    */
    // Major flow direction constants
   
   public final static int
      ROW_MAJOR = 1;
   public final static int
      COLUMN_MAJOR = 2;
   
   // Justification constants
   public final static int
      CENTER = 0;
      
   public final static int
      LEFT = 1;
      
   public final static int
      RIGHT = 2;
   
   
   private final static int
      VERTICAL_GUTTER =  5;
   
   private final static int
      HORIZONTAL_GUTTER = 5;
      
   private Dimension
      cellDim;          /* max dimension for width and height */
   
   private int      
      maxAbove,         /* max height (in pixels) above baseline   */
      maxBelow;         /* max height (in pixels) below baseline   */
   
   private int      
      vGap =            /* number of pixels for top/bottom border  */
         VERTICAL_GUTTER ,
      hGap =            /* number of pixels for left/right border*/
         HORIZONTAL_GUTTER;
      
   private int
      flowDirection,    /* flow direction, ROW or COLUMN major     */
      justification;    /* component justification within cell     */
   
   private double
      scaleFactor =     /* scale factor for all components */
         1.0;
   
   private int
      scaledVgap =         /* scaled vGap */
         VERTICAL_GUTTER,
      scaledHgap =         /* scaled hGap */
        HORIZONTAL_GUTTER;

   // By default, the major flow direction is ROW
   public
   MultiFlowLayout( )
   {
      this.cellDim = new Dimension(0,0); // start with 0 dimension and calculate when called.
      this.flowDirection = ROW_MAJOR;
   }

   public
   MultiFlowLayout(int v, int h)
   {
      this();
      this.vGap = v;
      this.hGap = h;
      this.scaledVgap = v;
      this.scaledHgap = h;
   }

   public void addLayoutComponent(String name, Component comp)
   {
      /* This layout manager does not remember any component */
   }

   public void removeLayoutComponent(Component comp)
   {
      /* This layout manager does not remember any component */
   }

   public void setFlowDirection(int v)
   {
      flowDirection = v;
   }
   
   public int getFlowDirection()
   {
      return (this.flowDirection);
   }
   
   public
   void setJustification
      ( int v )
   {
      justification = v;
   }
   
   public
   int getJustification
      ( )
   {
      return (justification);
   }

   public void setVGap(int v)
   {
      this.vGap = v;
      this.scaledVgap = (int) (v * this.scaleFactor);
   }
   
   public void setHGap(int h)
   {
      this.hGap = h;
      this.scaledHgap = (int) (h * this.scaleFactor);
   }
   
   
   public void setScaleFactor(double v )
   {
      this.scaleFactor = v;
      this.scaledVgap = (int) (vGap * this.scaleFactor);
      this.scaledHgap = (int) (hGap * this.scaleFactor);
   }
   
   public double getScaleFactor()
   {
      return (this.scaleFactor);
   }
   
   /**
    * This method returns the scale factor that is needed to fit all of
    * the icons to a specified area.
    * <code>Container</code> container - container to be sized
    * <code>Dimension</code> fitSize - size to fit into
    * 
    * @param container
    * @param fitSize
    * @return scale factor
    */
   public double calcToFitScale(Container container, Dimension fitSize)
   {
      int
         i;
      int
         visCount = 0;
      Component
         tmpComp;
      
      // Count the visible components
      for(i = 0, visCount = 0;i < container.getComponentCount();i++)
      {
          tmpComp = container.getComponent(i);
          
          if (tmpComp.isVisible())
          {
              visCount++;
          }
      }
      // check against a zero count
      if (visCount == 0)
      {
          // return no scaling
          return(1.0);
      }  
      
      // variables important for figuring out scaling
      double parWidth, parHeight; 
      
      double cellWidth = 0.0;
      double cellHeight = 0.0;
      
      // Add in gap to cell dimensions, these are used for scaling
      cellWidth = cellDim.width + (2*this.scaledHgap);
      cellHeight = cellDim.height + (2*this.scaledVgap);
      
      // See if there is an outside border to be included
      Insets parIns = container.getInsets();
      
      // Get the size we will be scaling to fit
      parWidth = fitSize.width - parIns.left - parIns.right;
      parHeight = fitSize.height - parIns.top - parIns.bottom;
      
      double hpScale = 1.0;
      double vpScale = 1.0;
      
      int 
         rowCnt = 1,
         bestRowCnt = 0;
      
      double bestScale = 1.0;
      
      int 
         bestColHeight = 0;
      
      // Create our parameters for subdividing up the max colMid
      int minColMid = 1;
      int maxColMid = visCount;
      int colMid;
      
      int colHeight = 0;
      int heightDiff = 0;
     
     
      // Binary search over the column count for the height closest to the available height
      while (minColMid <= maxColMid)
      {
         colMid = (maxColMid - minColMid + 1) / 2 + minColMid;
         
         // scale needed to fit colMid cells across the width
         hpScale = parWidth / (colMid * cellWidth);

         // recalculate the number of rows
         rowCnt = (int) Math.ceil((double) visCount / colMid);
         
         // calculate the height
         vpScale = hpScale;
         
         colHeight = (int) (rowCnt * cellHeight * vpScale);
         
         // Save the colMid result with the least heightDiff
         if ((bestColHeight == 0) ||
             (Math.abs((int)parHeight - colHeight) < heightDiff))
         {
               heightDiff = Math.abs((int)parHeight - colHeight);
               bestColHeight = colHeight;
               bestScale = hpScale;
               bestRowCnt = rowCnt;
         }
         
         if (colHeight < parHeight)
         {
            // continue in the half range lower than midpoint
            maxColMid = colMid - 1;
         }
         else 
            {
               // continue in the half range higher than midpoint
               minColMid = colMid + 1;
            } 
      }
      
      // If the best fit is still too tall, scale to the height instead
      if (bestColHeight > parHeight)
      {
         // Do a reverse scale calc
         vpScale = parHeight / (bestRowCnt * cellHeight);
         return (vpScale);
      }
   
      return(bestScale);
      
   }

   public Dimension preferredLayoutSize(Container parent)
   {
      Dimension parentSize = parent.getSize();
      Insets parentInsets = parent.getInsets();
      int width = 0, height = 0, cellsAcross = 0, cellsDown = 0, numCells;

      numCells = setCellPreferredSize(parent);
      if (numCells > 0)
      {
         if (flowDirection == COLUMN_MAJOR)
         {
            height = parentSize.height - (parentInsets.top + parentInsets.bottom);
            cellsDown = (height - this.scaledVgap) / (cellDim.height + this.scaledVgap);
            if (cellsDown == 0)
            {
               cellsDown = 1;
               height = cellDim.height;
            }
            cellsAcross = numCells / cellsDown;
            if (numCells % cellsDown > 0)
            {
               cellsAcross++;
            }
            width = (cellsAcross * (cellDim.width + this.scaledHgap)) + this.scaledHgap;
         }
         else
         {
            width = parentSize.width - (parentInsets.left + parentInsets.right);
            cellsAcross = (width - this.scaledHgap)/ (cellDim.width + this.scaledHgap);
            if (cellsAcross == 0)
            {
               cellsAcross = 1;
               width = cellDim.width;
            }
            cellsDown = numCells / cellsAcross;
            if (numCells % cellsAcross != 0)
            {
               cellsDown++;
            }
            height = (cellsDown * (cellDim.height + this.scaledVgap)) + this.scaledVgap;
         }
      }
      return new Dimension(width, height);
   }

   public Dimension minimumLayoutSize(Container parent)
   {
      Dimension size = parent.getMinimumSize();
      Insets insets = parent.getInsets();
      int cells, width = 0, height = 0, x;

     /* Calculate the maximum cell dimensions.*/
      cells = setCellMinimumSize(parent);
      if (cells > 0)
      {
         if (flowDirection == COLUMN_MAJOR)
         {
            height = size.height - (insets.top + insets.bottom);
            x = (height - this.scaledVgap) / (cellDim.height + this.scaledVgap);  /* x = cellsDown*/
            width = (cells / x) * (cellDim.width + this.scaledHgap) + this.scaledHgap;
         }
         else
         {
            width = size.width - (insets.left + insets.right);
            x = (width - this.scaledHgap) / (cellDim.width + this.scaledHgap);  /* x = cellsAcross*/
            height = (cells / x) * (cellDim.height + this.scaledVgap) + this.scaledVgap;
         }
      }
      return new Dimension(width, height);
   }

   public void layoutContainer(Container parent)
   {
      Insets parentInsets = parent.getInsets();
      Dimension parenDim = parent.getSize();
      int cells, x, y, newX, newY;

      x = parentInsets.left + this.scaledHgap;
      y = parentInsets.top + this.scaledVgap;

      if ((cellDim.width == 0) || (cellDim.height == 0))
      {
         cells = setCellPreferredSize(parent);
      }
      else
      {
         cells = parent.getComponentCount();
      }

      for(int i = 0;i < cells;i++)
      {
         newX = x;
         newY = y;
         Component c = parent.getComponent(i);
         Dimension d = c.getPreferredSize();

         c.setSize(d);
         switch(justification)
         {
           case LEFT:
              break;
           case RIGHT:
              newX = x + (cellDim.width - d.width);
              break;
           default:
              newX = x + ((cellDim.width - d.width) / 2);
              break;
         }

         try
         {
            BaselineComponent bc = (BaselineComponent) c;
            Point p = bc.getBaseline();
            newY += maxAbove - p.y;
         }
         catch (ClassCastException ex)
         {
            newY += cellDim.height-d.height;
         }
         c.setLocation(newX, newY);

         if (flowDirection == ROW_MAJOR)
         {
            x = x + this.scaledHgap + cellDim.width;
            if (x + cellDim.width + this.scaledHgap > parenDim.width)
            {
               x = parentInsets.left + this.scaledHgap;
               y = y + cellDim.height + this.scaledVgap;
            }
         }
         else
         {
            y = y + this.scaledVgap + cellDim.height;
            if (y + cellDim.height + this.scaledVgap > parenDim.height)
            {
               y = parentInsets.top + this.scaledVgap;
               x = x + cellDim.width + this.scaledHgap;
            }
         }
      }
   }

   private int setCellPreferredSize(Container parent)
   {
      Dimension d;
      BaselineComponent bc;
      Component c;
      int cells = 0;
      Point p;
      cellDim.setSize(0, 0);
      maxAbove = 0;
      maxBelow = 0;

      if (parent != null)
      {
         Component[] comp = parent.getComponents();

         for(int i = 0;i < comp.length;i++)
         {
            c = comp[i];
            if (c.isVisible())
            {
               d = c.getPreferredSize(); //get dimension for this component
               cellDim.width = Math.max(cellDim.width, d.width); //adjust cell width if dimension exceeds current width

               try
               {
                  bc = (BaselineComponent) c;
                  p = bc.getBaseline();
                  if (p.y != 0)
                  {
                     maxBelow = Math.max(maxBelow, d.height - p.y);
                     maxAbove = Math.max(maxAbove, p.y);
                     cellDim.height = Math.max(cellDim.height, maxAbove + maxBelow);
                  }
                  else
                  {
                     cellDim.height = Math.max(cellDim.height, d.height);
                  }
               }
               catch (ClassCastException ex)
               {
                  cellDim.height = Math.max(cellDim.height, d.height);
               }
               cells++;
            }
         }
         return cells;
      }
      else
      {
         return cells;
      }
  }

  private int setCellMinimumSize(Container parent)
  {
     int cells = parent.getComponentCount();
     Dimension d;
     Component c;
     cellDim.setSize(0, 0);
     for(int i = 0;i < cells;i++)
     {
        c = parent.getComponent(i);
        if (c.isVisible())
        {
           d = c.getMinimumSize();
           cellDim.width = Math.max(cellDim.width, d.width);
           cellDim.height = Math.max(cellDim.height, d.height);
        }
     }
     return cells;
  }
  
}

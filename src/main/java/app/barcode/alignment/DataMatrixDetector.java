/*
 * Finds a two-dimensional barcode in a bit image and samples it into a grid of cells. detect runs
 * the steps in a fixed order: the rectangle finder supplies four points, orderCorners and
 * alignCorners rotate them, and estimateFourthCorner replaces the last one. computeGridCorners
 * then pulls the corners slightly inward before sampleGrid maps them onto the cell grid. Each
 * measurement is a count of black/white transitions along a Bresenham line over the shared image,
 * with projectPoint giving short steps along edges.
 */
package app.barcode.alignment;

import common.BitMatrix;
import common.DetectorResult;
import common.GridSampler;
import detector.RectangleDetector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

/**
 * Detects a barcode symbol in an image and samples its module grid.
 */
public final class DataMatrixDetector {

  private final BitMatrix image;
  private final RectangleDetector finder;

  /**
   * The declared NotFoundException can only come from constructing the RectangleDetector, since
   * the other statement is a field assignment.
   */
  public DataMatrixDetector(BitMatrix image) throws NotFoundException {
    this.image = image;
    finder = new RectangleDetector(image);
  }

  /**
   * Estimate the position of the 4th corner using border transition
   * counting.
   */
  private ResultPoint estimateFourthCorner(ResultPoint[] points) {
    final ResultPoint tl = points[0];
    final ResultPoint tr = points[1];
    final ResultPoint br = points[2];
    final ResultPoint bl = points[3];
    // side lengths
    final int sideT = countTransitions(tl, bl);
    final int sideR = countTransitions(tr, bl);

    // Shift from tl and br towards tr and count transitions to bl.
    ResultPoint p = projectPoint(tl, tr, (sideR + 1) * 4);
    // p moves from tl toward tr by 1/((sideR+1)*4+1) of that edge, and q moves from br toward tr
    // by 1/((sideT+1)*4+1); with sideR = 4 the step is 1/21.
    ResultPoint q = projectPoint(br, tr, (sideT + 1) * 4);
    int countP = countTransitions(p, bl);
    int countQ = countTransitions(q, bl);

    // The +1 keeps each ratio at least 1, so the divisions below stay finite when no transitions
    // are found.
    final float pRatio = countP + 1;
    final float qRatio = countQ + 1;

    // Candidate corners, offset from bl
    final ResultPoint pB = new ResultPoint(bl.getX() + (br.getX() - tr.getX()) / pRatio,
                                           bl.getY() + (br.getY() - tr.getY()) / pRatio);
    // qB is bl shifted by the tr→tl vector divided by qRatio, while pB uses the tr→br vector
    // divided by pRatio; with countQ = 9 the shift is a tenth of that vector.
    final ResultPoint qB = new ResultPoint(bl.getX() + (tl.getX() - tr.getX()) / qRatio,
                                           bl.getY() + (tl.getY() - tr.getY()) / qRatio);
    // Candidates outside the image are dropped first, and null is returned only when both are
    // outside. If both are inside, pB wins only with a strictly larger transition sum, so equal
    // sums pick qB.
    if (!isInImage(pB)) {
      return isInImage(qB)? qB : null;
    }
    if (!isInImage(qB)) {
      return pB;
    }
    // Both in range. Compare the sums of transitions from the shifted points
    // to each candidate.
    if (countTransitions(p, pB) + countTransitions(q, pB) >
        countTransitions(p, qB) + countTransitions(q, qB)) {
      return pB;
    } else {
      return qB;
    }
  }

  /**
   * lenT and then lenB carry the running minimum, and each smaller side found overwrites the whole
   * rotation; ties keep the earlier choice, and with no smaller side the default br, tl, tr, bl
   * stays. Example: lenT=5, lenR=3, lenB=4, lenL=6 selects tl, tr, bl, br at the first test and
   * lenT becomes 3. The next two tests then fail, so that order is returned.
   */
  private ResultPoint[] orderCorners(ResultPoint[] corners) {
    ResultPoint tl = corners[0];
    ResultPoint tr = corners[1];
    ResultPoint bl = corners[3];
    ResultPoint br = corners[2];
    int lenT = countTransitions(tl, tr);
    int lenR = countTransitions(tr, bl);
    int lenB = countTransitions(bl, br);
    int lenL = countTransitions(br, tl);

    ResultPoint[] orderedCorners = {br, tl, tr, bl};

    // Start the ordering at the side with the fewest transitions.
    if (lenT > lenR) {
      orderedCorners[0] = tl;
      orderedCorners[1] = tr;
      orderedCorners[2] = bl;
      orderedCorners[3] = br;
      lenT = lenR;
    }

    if (lenT > lenB) {
      orderedCorners[0] = tr;
      orderedCorners[1] = bl;
      orderedCorners[2] = br;
      orderedCorners[3] = tl;
    } else {
      lenB = lenT;
    }

    if (lenB > lenL) {
      orderedCorners[0] = bl;
      orderedCorners[1] = br;
      orderedCorners[2] = tl;
      orderedCorners[3] = tr;
    }

    return orderedCorners;
  }

  /**
   * Check that chosen tr and bl corners agree with `dimension`.
   */
  private ResultPoint[] alignCorners(ResultPoint[] orderedCorners) {
    ResultPoint tl = orderedCorners[0];
    ResultPoint tr = orderedCorners[1];
    ResultPoint br = orderedCorners[2];
    ResultPoint bl = orderedCorners[3];
    int dim = (countTransitions(tl, bl) + 1) * 4;

    // Project points along tr->br and br->tr and compare the number of border
    // transitions to tl and bl.
    final ResultPoint pr = projectPoint(tr, br, dim);
    final ResultPoint qr = projectPoint(br, tr, dim);
    final int lenP = countTransitions(pr, tl);
    final int lenQ = countTransitions(qr, bl);

    // dim is (transitions on tl→bl + 1) * 4, so 7 transitions give 32 and each projection steps
    // 1/33 along the tr–br edge. The order is kept when the point near tr crosses fewer
    // transitions to tl than the point near br does to bl. Otherwise, ties included, it rotates by
    // one so tr comes first.
    if (lenP < lenQ) {
      orderedCorners[0] = tl;
      orderedCorners[1] = tr;
      orderedCorners[2] = br;
      orderedCorners[3] = bl;
    } else {
      orderedCorners[0] = tr;
      orderedCorners[1] = br;
      orderedCorners[2] = bl;
      orderedCorners[3] = tl;
    }
    return orderedCorners;
  }

  private boolean isInImage(ResultPoint p) {
    return p.getX() >= 0 && p.getX() <= image.getWidth() - 1 && p.getY() > 0 && p.getY() <= image.getHeight() - 1;
  }

  /**
   * Pushes the point one pixel further from the center on each axis; a coordinate equal to the
   * center moves in the positive direction.
   */
  private static ResultPoint extendFromCenter(ResultPoint point, float centerX, float centerY) {
    float resultX = point.getX() < centerX? point.getX() - 1 : point.getX() + 1;
    float resultY = point.getY() < centerY? point.getY() - 1 : point.getY() + 1;
    return new ResultPoint(resultX, resultY);
  }

  private static BitMatrix sampleGrid(BitMatrix image,
                                      ResultPoint topLeft,
                                      ResultPoint topRight,
                                      ResultPoint bottomRight,
                                      ResultPoint bottomLeft,
                                      int dimensionX,
                                      int dimensionY) {
    GridSampler sampler = GridSampler.getInstance();
    float dimMaxX = dimensionX - 0.5f;
    float dimMaxY = dimensionY - 0.5f;

    // Image points are passed as topLeft, bottomLeft, bottomRight, topRight against targets at
    // cell centers (0.5 to dimension − 0.5). The sampled x axis therefore follows the
    // topLeft→bottomLeft edge, so dimensionX is the cell count along that edge, which is how
    // detect measures dimensionTop.
    return sampler.sampleGrid(image,
                                                    dimensionX,
                                                    dimensionY,
                                                    0.5f,
                                                    0.5f,
                                                    dimMaxX,
                                                    0.5f,
                                                    dimMaxX,
                                                    dimMaxY,
                                                    0.5f,
                                                    dimMaxY,
                                                    topLeft.getX(),
                                                    topLeft.getY(),
                                                    bottomLeft.getX(),
                                                    bottomLeft.getY(),
                                                    bottomRight.getX(),
                                                    bottomRight.getY(),
                                                    topRight.getX(),
                                                    topRight.getY());
  }

  /**
   * Projects a point from `src` to `dst` by `nodes + 1` increments
   */
  private static ResultPoint projectPoint(ResultPoint src, ResultPoint dst, int nodes) {
    // Returns a single step, not the far point: src plus (dst − src)/(nodes + 1). Example: src
    // (0,0), dst (10,20), nodes 4 gives (2,4).
    final float uX = dst.getX() - src.getX();
    final float uY = dst.getY() - src.getY();
    final float sliceLen = nodes + 1;
    final float lx = uX / sliceLen;
    final float ly = uY / sliceLen;

    return new ResultPoint(src.getX() + lx, src.getY() + ly);
  }

  /**
   * Given 4 sample points for the edges of a rectangle, return the 4 corners of the rectangle
   * assuming a uniform grid of cells or nodes between each edge.
   *
   * @param orderedPoints expecting ResultPoint[] in order of 0:tl,
   * 1:tr,
   * 2:br,
   * 3:bl
   * @return the 4 corners of the rectangle of cells or nodes
   */
  private ResultPoint[] computeGridCorners(ResultPoint[] orderedPoints) {
    final ResultPoint tl = orderedPoints[0];
    final ResultPoint tr = orderedPoints[1];
    final ResultPoint br = orderedPoints[2];
    final ResultPoint bl = orderedPoints[3];

    int tlLen = countTransitions(tl, bl) + 1;

    final ResultPoint p = projectPoint(tl, tr, (countTransitions(br, bl) + 1) * 4);
    final ResultPoint q = projectPoint(br, tr, tlLen * 4);
    int rowDimension = countTransitions(p, bl);
    int columnDimension = countTransitions(q, bl);

    int rowLen = rowDimension + 1;
    int columnLen = columnDimension + 1;

    // Odd lengths are rounded up to even: 9 transitions give rowLen 10, while 10 transitions give
    // 11 and then 12.
    if ((rowLen & 0x01) == 1) {
      rowLen += 1;
    }
    if ((columnLen & 0x01) == 1) {
      columnLen += 1;
    }

    ResultPoint[] grid = new ResultPoint[4];
    float centerX = (tl.getX() + tr.getX() + br.getX() + bl.getX()) / 4;
    float centerY = (tl.getY() + tr.getY() + br.getY() + bl.getY()) / 4;

    // Move each corner one pixel away from the center.
    ResultPoint correctedTl  = extendFromCenter(tl, centerX, centerY);
    ResultPoint correctedTr  = extendFromCenter(tr, centerX, centerY);
    ResultPoint correctedBr  = extendFromCenter(br, centerX, centerY);
    ResultPoint correctedBl = extendFromCenter(bl, centerX, centerY);

    // Project the corrected corners inward along both edges
    final int pointsStepX = columnLen * 4;
    final int pointsStepY = rowLen * 4;
    // Each grid corner first steps 1/(columnLen*4+1) toward its horizontal neighbour, then
    // 1/(rowLen*4+1) of the distance from that intermediate point toward its vertical neighbour;
    // with columnLen 12 the first step is 1/49 of the edge.
    grid[0] = projectPoint(projectPoint(correctedTl, correctedTr, pointsStepX), correctedBl, pointsStepY);
    grid[1] = projectPoint(projectPoint(correctedTr, correctedTl, pointsStepX), correctedBr, pointsStepY);
    grid[2] = projectPoint(projectPoint(correctedBr, correctedBl, pointsStepX), correctedTr, pointsStepY);
    grid[3] = projectPoint(projectPoint(correctedBl, correctedBr, pointsStepX), correctedTl, pointsStepY);
    return grid;
  }

  /**
   * Counts the number of black/white transitions between two points, using something like Bresenham's algorithm.
   */
  private int countTransitions(ResultPoint start, ResultPoint end) {
    int currentImgX = (int) start.getX();
    int currentImgY = (int) start.getY();

    int destX = (int) end.getX();
    int destY = Math.min(image.getHeight() - 1, (int) end.getY());

    // When the line is steeper than 45 degrees, the axes are swapped so the loop always walks the
    // longer axis, and the image.get calls swap them back.
    boolean isSteep = Math.abs(destY - currentImgY) > Math.abs(destX
        - currentImgX);

    if (isSteep) {
      int temp = currentImgX;
      currentImgX = currentImgY;
      currentImgY = temp;

      temp = destX;
      destX = destY;
      destY = temp;
    }

    int dX = Math.abs(destX - currentImgX);
    int dY = Math.abs(destY - currentImgY);
    // err starts at -dX/2 and gains dY per step; once it turns positive, the minor axis advances
    // one pixel and err drops by dX, which spreads the minor steps evenly.
    int err = -dX / 2;
    int stepX = currentImgX < destX ? 1 : -1;
    int stepY = currentImgY < destY ? 1 : -1;
    int transitions = 0;

    boolean inBlack = image.get(isSteep ? currentImgY : currentImgX,
        isSteep ? currentImgX : currentImgY);

    // The end pixel is never read, because the loop stops when i reaches destX, so equal start and
    // end return 0. Example: along a row with pixels black, white, white, black at x = 0..3,
    // counting from (0,0) to (4,0) finds changes at x = 1 and x = 3, giving 2.
    for (int i = currentImgX; i != destX; i += stepX) {
      boolean wall = image.get(isSteep ? currentImgY : i, isSteep ? i
          : currentImgY);
      if (wall != inBlack) {
        transitions++;
        inBlack = wall;
      }
      err += dY;

      if (err > 0) {
        if (currentImgY == destY) {
          break;
        }
        currentImgY += stepY;
        err -= dX;
      }
    }

    return transitions;
  }

  public DetectorResult detect() throws NotFoundException {
    ResultPoint[] cornerPoints = finder.detect();
    cornerPoints = orderCorners(cornerPoints);
    cornerPoints = alignCorners(cornerPoints);
    cornerPoints[3] = estimateFourthCorner(cornerPoints);
    if (cornerPoints[3] == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    final ResultPoint[] gridCorners = computeGridCorners(cornerPoints);

    final ResultPoint tl = gridCorners[0];
    final ResultPoint tr = gridCorners[1];
    final ResultPoint br = gridCorners[2];
    final ResultPoint bl = gridCorners[3];

    // The symbol is treated as square unless one side is at least 3/2 times the other.
    int dimensionTop = countTransitions(tl, bl) + 1;
    int dimensionRight = countTransitions(br, bl) + 1;
    if ((dimensionTop & 0x01) == 1) {
      dimensionTop += 1;
    }
    if ((dimensionRight & 0x01) == 1) {
      dimensionRight += 1;
    }

    // Example: 10 and 14 pass (40 < 84, 56 < 60) and both become 14, while 10 and 16 fail (64 is
    // not below 60) and stay 10 by 16.
    if (4 * dimensionTop < 6 * dimensionRight &&
        4 * dimensionRight < 6 * dimensionTop) {
      dimensionTop = dimensionRight = Math.max(dimensionTop, dimensionRight);
    }

    BitMatrix bits = sampleGrid(image, tl, tr, br, bl, dimensionTop, dimensionRight);
    return new DetectorResult(bits, new ResultPoint[] { tl, tr, br, bl });
  }

}

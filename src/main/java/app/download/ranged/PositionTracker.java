/*
 * A StoppableOutput that also carries a settable long position.
 */
package app.download.ranged;

import app.callbacks2.StoppableOutput;

public interface PositionTracker extends StoppableOutput {
  void setPosition(long position);

  long getPosition();
}

/*
 * Mutable count starting at zero or a given value, with a finished flag set by finish; increment
 * keeps working after finish.
 */
package app.sync5;

public class ProgressCounter {
	private long count;
	private boolean finished;

	public ProgressCounter() {
		this.count = 0;
		this.finished = false;
	}

	public void finish() {
		this.finished = true;
	}

	public long getCount() {
		return count;
	}

	public void increment() {
		this.count++;
	}

	public ProgressCounter(long count) {
		this.finished = false;
		this.count = count;
	}
}

package app.errors4;

/** Defines the interface for formatting a throwable for presentation. */
public interface ThrowableFormatter {

	/** 
	 * Formats the specified throwable for presentation.
	 *
	 * @param throwable the throwable to format
	 * 
	 * @return the formatted throwable
	 */
	String format(Throwable throwable);

}

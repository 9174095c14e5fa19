/*
 * Static entry points for making sinks and sources from files, streams and sockets, and for
 * wrapping them in buffered versions. Every method forwards its arguments unchanged to JvmOkio or
 * RealOkio, so the behaviour lives there.
 */
package zensarix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class Okio {
	public static final Sink appendingSink(File file, boolean z) {
		return JvmOkio.appendingSink(file, z);
	}

	public static final Sink blackholeSink() {
		return RealOkio.blackholeSink();
	}

	public static final BufferedSink buffer(Sink sink) {
		return RealOkio.buffer(sink);
	}

	public static final BufferedSource buffer(Source source) {
		return RealOkio.buffer(source);
	}

	public static final boolean isAndroidGetsocketError(AssertionError assertionError) {
		return JvmOkio.isAndroidGetsocketError(assertionError);
	}

	public static final Sink sink(File file) {
		return JvmOkio.sink(file);
	}

	public static final Sink sink(OutputStream outputStream) {
		return JvmOkio.sink(outputStream);
	}

	/**
	 * The socket and file variants declare the IOException or FileNotFoundException that their
	 * JvmOkio counterparts may raise.
	 */
	public static final Sink sink(Socket socket) throws IOException {
		return JvmOkio.sink(socket);
	}

	/**
	 * Passes the extra int and Object arguments straight through to JvmOkio.appendingSink$default.
	 */
	public static Sink appendingSink$default(File file, boolean z, int i, Object obj) {
		return JvmOkio.appendingSink$default(file, z, i, obj);
	}

	public static final Source source(File file) throws FileNotFoundException {
		return JvmOkio.source(file);
	}

	public static final Source source(InputStream inputStream) {
		return JvmOkio.source(inputStream);
	}

	public static final Source source(Socket socket) throws IOException {
		return JvmOkio.source(socket);
	}
}

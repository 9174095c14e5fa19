/*
 * One-argument callback declared to throw FileNotExistException and UnsupportedEncodingException,
 * so callers must handle both.
 */
package functions;

import com.belnonex.evmelix.bll.transformer.exception.FileNotExistException;

import java.io.UnsupportedEncodingException;

public interface Consumer {
    void accept(Object value) throws FileNotExistException, UnsupportedEncodingException;
}

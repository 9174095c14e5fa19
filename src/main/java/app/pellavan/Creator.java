/*
 * Contract that builds a SessionIdCollector from a file and a list.
 */
package app.pellavan;

import app.dormerel.GardaroFile;

import java.util.List;

public interface Creator {
    SessionIdCollector create(GardaroFile itemType, List onBackPressedDispatcher);
}

package app.keys;

import qq.m_2;

/**
 * Supplies a key object.
 */
public interface KeyHolder {
    m_2 getKey();
}

package app.service;

import qq.m_2;

/**
 * Holds one service instance; the result type is used as it stands and nothing here says how it is
 * built.
 */
public interface ServiceHolder {
    m_2 getService();
}

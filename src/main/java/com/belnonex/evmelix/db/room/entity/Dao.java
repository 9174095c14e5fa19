package com.belnonex.evmelix.db.room.entity;

/**
 * The single-row writes a repository hands to its DAO (BaseRepository runs them on its scheduler).
 */
public interface Dao<Entity> {
    void create(Entity entity);

    void update(Entity entity);

    void delete(Entity entity);
}

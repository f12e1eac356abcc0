package storage;

/**
 * The social hub database's access object, as MiviLorDatabase.getDao() names it. Nothing reads it
 * yet: the feed cache (cache.SocialHubCache) keeps the items in its settings file.
 */
public interface SocialHubDao {
}

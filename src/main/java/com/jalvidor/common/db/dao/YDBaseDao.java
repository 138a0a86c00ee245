/*
 * Forwards save, load-all, query-builder and delete-all calls to one greenDAO DAO, typed by entity
 * E and key K.
 */
package com.jalvidor.common.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Base of the *RealDao wrappers: typed access to one generated greenDAO DAO.
 *
 * @param <E> entity
 * @param <K> key
 */
public class YDBaseDao<E, K> {

    protected AbstractDao<E, K> dao;

    /**
     * The caller must pass a DAO whose entity and key types match E and K; with a raw parameter
     * the compiler cannot check this.
     */
    @SuppressWarnings("unchecked")
    public YDBaseDao(AbstractDao dao) {
        this.dao = dao;
    }

    /** Inserts the entity, or updates it when it has a key. */
    public void save(E entity) {
        dao.save(entity);
    }

    public List<E> queryAll() {
        return dao.loadAll();
    }

    public QueryBuilder<E> queryBuilder() {
        return dao.queryBuilder();
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}

package com.qualarel.zumba.dao.music;

import com.qualarel.zumba.dao.LocalMusicDao;

/**
 * Reads the LocalMusicDao a music DAO was built with (its protected member, visible in this package),
 * so that screens built outside the graph's constructor share the graph's one instance.
 */
public final class LocalMusicDaoAccess {
    private LocalMusicDaoAccess() {
    }

    public static LocalMusicDao of(MusicDao<?> dao) {
        return dao.getLocalMusicDao();
    }
}

package com.qualarel.zumba.dao;

/**
 * Members of LocalMusicBpmDao that nothing calls, moved out verbatim (they cast the newer MusicItem to the legacy
 * LocalMusic). Held: this file stays out of the build.
 */
class LocalMusicBpmDaoUncalled {
    /**
     * Only accessible Android-local songs without a positive BPM are queued. The cast relies on
     * isAndroidLocalSong. An empty list is still emitted and is filtered out downstream.
     */
    public void calculateBpmForLocalMusic(List<PlaylistItem> localMusic) {
        ImmutableList.Builder<LocalMusic> builder = new ImmutableList.Builder<>();
        for (PlaylistItem item : localMusic) {
            if (item.isAndroidLocalSong() && item.getAccessible() && item.getMusicItem().getBpm() <= 0) {
                builder.add((LocalMusic) item.getMusicItem());
            }
        }
        calculateBpmForMusicSubject.onNext(builder.build());
    }
}

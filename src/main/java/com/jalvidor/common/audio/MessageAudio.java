/*
 * Plays a queue of asset audio clips one after another through one MediaPlayer on a shared, lazily
 * created instance. play clears any earlier queue with reset, copies the new list, and calls
 * playCurrent, which opens the item at currentIndex from the assets and prepares it
 * asynchronously. onPrepared then starts it and records the start time and duration. When a clip
 * completes, onCompletion advances the index and schedules playCurrent on the handler, or resets
 * after the last item. init must run first, since playCurrent reads assets from it.
 */
package com.jalvidor.common.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class MessageAudio implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private static MessageAudio instance = null;
    private Context context;

    public static MessageAudio instance() {
        if (MessageAudio.instance == null)
            MessageAudio.instance = new MessageAudio();
        return MessageAudio.instance;
    }

    private List<AudioItem> playlist = new ArrayList<AudioItem>();
    private MediaPlayer player = null;
    private int currentIndex = 0;
    private boolean prepared;

    private AssetManager assets = null;

    private int duration = 0;
    private long startTimeMillis = 0;

    public void init(Context context) {
        this.context = context;
        this.assets = context.getAssets();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // For a two-item queue the index is 0 at the first completion, so playback advances; at
        // index 1 the queue ends and everything is reset.
        if (this.currentIndex < this.playlist.size() - 1) {
            // Wait out whatever is left of the clip's reported duration before the next item
            long delay = 0;
            long now = System.currentTimeMillis();
            long used_time = now - this.startTimeMillis;
            // With a reported duration of 3000 ms and 2500 ms elapsed since start, the next clip
            // waits 500 ms; if more time has passed, it starts at once.
            if (used_time < this.duration) {
                delay = this.duration - used_time;
            }
            if (delay < 0) {
                delay = 0;
            }
            this.currentIndex++;
            handler.postDelayed(playNextTask, delay);
        } else
            this.reset();
    }

    /**
     * A Handler built with no Looper binds to the Looper of the thread that creates this instance,
     * which runs the delayed playNextTask.
     */
    private Handler handler = new Handler();
    private Runnable playNextTask = new Runnable() {
        @Override
        public void run() {
            playCurrent();
        }
    };

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Ignores a callback from a player that has since been replaced, so only the current clip
        // starts.
        if (mp == this.player) {
            this.startTimeMillis = System.currentTimeMillis();
            this.duration = this.player.getDuration();
            this.player.start();
        }
    }

    private void playCurrent() {
        // Cancels any pending advance, so a direct play call and a delayed task do not both start
        // a clip.
        this.handler.removeCallbacks(this.playNextTask);
        if (this.player != null) {
            this.player.reset();
            this.player.release();
            this.player = null;
            this.duration = 0;
            this.startTimeMillis = 0;
        }
        AudioItem audio = null;
        // An index past the end leaves audio null, so no new player is made and nothing plays.
        if (this.currentIndex < this.playlist.size())
            audio = this.playlist.get(this.currentIndex);
        if (audio != null) {
            this.player = new MediaPlayer();
            this.player.setOnCompletionListener(this);
            this.player.setOnPreparedListener(this);
            String key = audio.toPlayAbleId();
            try {
                AssetFileDescriptor afd = this.assets.openFd(key);
                this.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
                this.player.prepareAsync();
            } catch (Exception e) {
                // A missing asset, or assets left null without init, lands here; the clip is
                // skipped, and since no completion fires, the queue stops at this item.
                e.printStackTrace();
            }
        }
    }

    public void play(List<AudioItem> src) {
        // Each play call discards the previous queue and its player instead of appending.
        this.reset();
        this.playlist.addAll(src);
        this.playCurrent();
    }

    public void reset() {
        if (this.player != null) {
            this.player.reset();
            this.player.release();
            this.player = null;
        }
        this.handler.removeCallbacks(this.playNextTask);
        this.duration = 0;
        this.startTimeMillis = 0;
        this.playlist.clear();
        this.currentIndex = 0;
    }

    public void play(String id) {
        List<AudioItem> list = new ArrayList<AudioItem>();
        // The gender and language tags are stored but never read by this class.
        list.add(AudioItem.buildOne(id, AudioItem.Gender_Male, AudioItem.Lan_Ch));
        this.play(list);
    }

    public void stop() {
        if (this.player != null) {
            // Stops only an active clip; reset then releases the player and empties the queue.
            if (this.player.isPlaying())
                this.player.stop();
        }
        this.reset();
    }
}

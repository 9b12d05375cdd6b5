/*
 * Plays one bundled therapy track as soon as the screen opens, with a play/pause toggle, a stop
 * button, a replay button and a seek bar. onCreate builds the MediaPlayer, wires the buttons and
 * starts a background thread (run) that reads the playback position once a second and moves the
 * seek bar while the track plays. The STOP/PLAY/PAUSE value in playMode is shared by the click
 * handlers and onStop to decide what a press or leaving the screen does. The position survives
 * recreation through the saved instance state, and onDestroy releases the player and sets it to
 * null, which also ends the polling thread.
 */
package com.obveza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.obveza.widget.TopMenuView;

/**
 * Smile therapy: plays the therapy music with play, stop and replay buttons and a seek bar.
 */
public class SmileActivity extends Activity implements Runnable {
	private final int STOP = 0; // Music State
	private final int PLAY = 1; // Music State
	private final int PAUSE = 2; // Music State
	/**
	 * Starts as PLAY because onCreate starts playback immediately, so the first press of the play
	 * button goes to pause().
	 */
	private int playMode = PLAY; // default PLAY

	TopMenuView topMenu = null; // Top buttons

	ImageView playView = null; // Button Play or pause
	ImageView stopView = null; // Button Stop
	ImageView replayView = null; // Button Replay
	ImageView comusicView = null; // Button Comusic

	/**
	 * Volatile so the polling thread sees the null written by onDestroy and leaves its loop.
	 */
	volatile MediaPlayer mPlayer = null; // MediaPlayer
	SeekBar seekBar = null; // Music Seek Bar
	AudioManager mAudio = null;

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		int current = savedInstanceState.getInt("current");

		// Positions outside 0..duration are ignored; with a 3000 ms track a saved 5000 is skipped
		// and playback keeps its current position.
		if (current < 0 || current > mPlayer.getDuration())
			return;

		mPlayer.seekTo(current);
		seekBar.setProgress(current);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

		// Stored in milliseconds, the same unit the seek bar uses, so the restore can hand it to
		// both seekTo and setProgress.
		int current = mPlayer.getCurrentPosition();
		outState.putInt("current", current);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.smile_activity);

		mPlayer = new MediaPlayer();

		try {
			// The placeholder player is released and replaced by one that MediaPlayer.create
			// returns already prepared for the raw track, so start can be called without prepare.
			mPlayer.release();
			mPlayer = MediaPlayer.create(this, R.raw.ipet_therapy);
		} catch (Exception e) {
			Log.v(getClass().toString(), e.getMessage());
		}

		topMenu = (TopMenuView) findViewById(R.id.topBtns);

		playView = (ImageView) findViewById(R.id.ImageViewStart);
		replayView = (ImageView) findViewById(R.id.ImageViewReplay);
		stopView = (ImageView) findViewById(R.id.ImageViewStop);
		comusicView = (ImageView) findViewById(R.id.ImageViewComusic);

		seekBar = (SeekBar) findViewById(R.id.SeekBarAudio);

		mAudio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// Play when stopped, otherwise toggle pause
		playView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Only the STOP state starts playback here; in PLAY or PAUSE the press goes to
				// pause(), which flips between the two.
				if (playMode == STOP) {
					playView.setBackgroundResource(R.drawable.sub5_btn_pause);
					play();
				} else {
					pause();
				}
			}
		});

		replayView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				replay();
			}
		});

		stopView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				playView.setBackgroundResource(R.drawable.sub5_btn_play);
				stop();
			}
		});

		comusicView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				comusic();
			}
		});

		// The thread loops until mPlayer becomes null, so it lives until onDestroy.
		new Thread(this).start();

		seekBar.setVisibility(View.VISIBLE);
		seekBar.setProgress(0);
		// Max is the track length in milliseconds, so progress equals playback position; a 180000
		// ms track gives a bar from 0 to 180000.
		seekBar.setMax(mPlayer.getDuration());
		seekBar.setOnSeekBarChangeListener(onSeek);

		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			public void onCompletion(MediaPlayer mp) {
				// Only the bar is rewound on completion; playMode is left as it was.
				seekBar.setProgress(0);
			}

		});

		mPlayer.start();
	}

	SeekBar.OnSeekBarChangeListener onSeek = new SeekBar.OnSeekBarChangeListener() {

		public void onStopTrackingTouch(SeekBar seekBar) {
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Only a move by the user seeks; the progress thread's updates just follow playback.
			if (fromUser) mPlayer.seekTo(progress);
			seekBar.setProgress(progress);
		}
	};

	public void run() {

		// Each pass samples the position, moves the bar only while playing, then sleeps one
		// second; an exception is logged and the loop carries on.
		while (mPlayer != null) {
			try {
				int current = mPlayer.getCurrentPosition();

				if (mPlayer.isPlaying()) {
					seekBar.setProgress(current);
				}

				Thread.sleep(1000);
			} catch (Exception e) {
				Log.v(getClass().toString(), e.getMessage());
			}
		}
	}

	private void comusic() {

		Intent intent = new Intent(this, ComusicActivity.class);
		// Tells ComusicActivity which page opened it through the "from.page" extra.
		intent.putExtra("from.page", "T1");
		startActivity(intent);
	}

	private void play() {

		try {
			mPlayer.start();
			playMode = PLAY;
		} catch (Exception e) {
			Log.v(getClass().toString(), e.getMessage());
		}
	}

	private void replay() {

		try {
			// A stopped MediaPlayer must be prepared again before start, so the order stop,
			// prepare, seek, start is required; playMode is not changed here.
			mPlayer.stop();
			mPlayer.prepare();
			mPlayer.seekTo(0);
			seekBar.setProgress(0);

			mPlayer.start();
		} catch (Exception e) {
			Log.v(getClass().toString(), e.getMessage());
		}
	}

	private void pause() {

		try {
			if (mPlayer != null) {
				// PAUSE resumes and PLAY pauses, each swapping the button icon; in STOP nothing
				// happens.
				if (playMode == PAUSE) {
					playView.setBackgroundResource(R.drawable.sub5_btn_pause);
					mPlayer.start();
					playMode = PLAY;
				} else if (playMode == PLAY) {
					playView.setBackgroundResource(R.drawable.sub5_btn_play);
					mPlayer.pause();
					playMode = PAUSE;
				}
			}
		} catch (Exception e) {
			Log.v(getClass().toString(), e.getMessage());
		}
	}

	private void stop() {

		try {
			if (mPlayer != null) {
				// Preparing right after stop leaves the player ready at position 0, so a later
				// play() can call start directly.
				mPlayer.stop();
				mPlayer.prepare();
				mPlayer.seekTo(0);
				seekBar.setProgress(0);
				playMode = STOP;
			}
		} catch (Exception e) {
			Log.v(getClass().toString(), e.getMessage());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onAttachedToWindow() {

		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {

		// Leaving the screen while playing moves to PAUSE, so on return the play button resumes
		// through pause().
		if (playMode == PLAY) {
			pause();
		}

		super.onStop();
	}

	@Override
	protected void onDestroy() {

		// Nulling the field after release ends the polling loop in run.
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}

		super.onDestroy();
	}
}

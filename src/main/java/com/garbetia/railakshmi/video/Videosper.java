/*
 * Plays one entry of the videos string array full screen. A VideoView built in code fills the
 * activity, a MediaController gives it playback controls, and playback starts at once on the URI
 * picked by the intent's position extra.
 */
package com.garbetia.railakshmi.video;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.garbetia.railakshmi.R;

/**
 * Plays the video at index "position" of the videos array, with a MediaController.
 */
public class Videosper extends Activity {
	VideoView vid;
	MediaController Controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		vid = new VideoView(this);
		setContentView(vid);
		Controller = new MediaController(this);
		vid.setMediaController(Controller);
		// When the extra is missing the index is 0, which is the first video.
		int position = getIntent().getIntExtra("position", 0);
		vid.setVideoURI(Uri.parse(getResources().getStringArray(R.array.videos)[position]));
		vid.start();
	}
}

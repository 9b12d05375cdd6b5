/*
 * Lets the user choose a stamp preview, position and size and returns the choice to the caller.
 * The three starting indices come from the launching intent and are wrapped in one StampOptionBn
 * that the position, size and choice views all receive, while the choice view also gets references
 * to the preview, position and size views. On OK, getSuitability decides whether the values go
 * back to the caller or a toast names the missing choice; Cancel simply closes.
 */
package com.obveza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obveza.bean.StampOptionBn;
import com.obveza.widget.BottomMenuView;
import com.obveza.widget.PhotoImageView;
import com.obveza.widget.StampChoiceView;
import com.obveza.widget.StampPositionView;
import com.obveza.widget.StampSizeView;

public class StampOptionActivity extends Activity {
	private PhotoImageView mPhotoPreview = null;
	private StampPositionView mStempPositionView = null;
	private StampSizeView mStempSizeView = null;
	private StampChoiceView mStempChoiceView = null;

	private BottomMenuView mBottomMenuView = null;

	private StampOptionBn mStempOption = null;

	private Intent mIntent = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stamp_activity);

		init();

	}

	private void init() {
		mIntent = getIntent();
		// Defaults when the extras are absent: preview 13, position -1, size -1.
		int prevIndex = mIntent.getIntExtra("INDEX_PREVIEW", 13);
		int positionIndex = mIntent.getIntExtra("INDEX_POSITION", -1);
		int sizeIndex = mIntent.getIntExtra("INDEX_SIZE", -1);

		mStempOption = new StampOptionBn(prevIndex, positionIndex, sizeIndex);

		mPhotoPreview = (PhotoImageView) findViewById(R.id.photoImageView);
		mStempPositionView = (StampPositionView) findViewById(R.id.stempPositionChoice);
		mStempSizeView = (StampSizeView) findViewById(R.id.stempSizeChoice);
		mBottomMenuView = (BottomMenuView) findViewById(R.id.bottomView);
		mStempChoiceView = (StampChoiceView) findViewById(R.id.stempChoiceView);

		setPreview(prevIndex);
		setStempPostion(positionIndex);
		setStempSize(sizeIndex);
		
		mBottomMenuView.getBtnCancel().setOnClickListener(mClickListener);
		mBottomMenuView.getBtnOk().setOnClickListener(mClickListener);

		// The choice view receives the preview, position and size views so it can work with them
		// directly.
		mStempChoiceView.setPreviewObj(mPhotoPreview);
		mStempChoiceView.setStempPostionObj(mStempPositionView);
		mStempChoiceView.setStempSizeObj(mStempSizeView);

		// All three views get the same StampOptionBn instance, which is the object the OK handler
		// reads.
		mStempPositionView.setStampIndex(mStempOption);
		mStempSizeView.setStampIndex(mStempOption);
		mStempChoiceView.setStempIndex(mStempOption);
	}
	
	/**
	 * Builds a three-line text of the current preview, position and size values from the shared
	 * option object.
	 */
	public String getResult() {
		StringBuffer sb = new StringBuffer();
		sb.append("[index_preview] > " + mStempOption.getStampIndex()).append("\n");
		sb.append("[index_position] > " + mStempOption.getStampPosition()).append("\n");
		sb.append("[index_size > " + mStempOption.getStampSize());
		return sb.toString();
	}

	private void setStempPostion(int position) {
		mStempPositionView.setStempOffset(position);
	}

	private void setStempSize(int sizeIndxe) {
		mStempSizeView.setStempSize(sizeIndxe);
	}

	private void setPreview(int previewIndex) {
		mPhotoPreview.setPreview(previewIndex);
		mStempChoiceView.setStempChoice(previewIndex);
	}

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnOk:
				
				// 0: ok, 1: position not checked, 2: size not checked
				int result = mStempOption.getSuitability();
				
				if(result == 0) {
					// The launching intent is reused as the result data, so these extras replace
					// the ones it arrived with; the caller must check for result code 100.
					mIntent.putExtra("INDEX_PREVIEW", mStempOption.getStampIndex());
					mIntent.putExtra("INDEX_POSITION", mStempOption.getStampPosition());
					mIntent.putExtra("INDEX_SIZE", mStempOption.getStampSize());
					setResult(100, mIntent);
					finish();
				} else if (result == 2) {
					// Result 2 and result 1 each show their own message and keep the screen open;
					// any other nonzero value does nothing.
					Toast.makeText(getApplicationContext(), R.string.message_none_checked_size, 2000).show();
				} else if (result == 1) {
					Toast.makeText(getApplicationContext(), R.string.message_none_checked_position, 2000).show();
				}

				break;
			case R.id.btnCancel:
				// Cancel finishes without setResult, so the caller receives the default canceled
				// result and no extras.
				finish();
				break;
			}
		}
	};
}

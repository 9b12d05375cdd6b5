/*
 * Vertical menu of three share buttons that hides itself on a click and starts an activity
 * carrying the message given to setSnsMessage. For email and Facebook, when image bytes are set,
 * makePhoto composes a PNG at U.TMP_FILE from the photo and the stamp described by the DiaryBn: a
 * white background, then the photo, then the stamp near the chosen corner. That file is attached
 * only when writing succeeded and it is non-empty. The Twitter path sends text only and opens the
 * login screen instead of the post screen while no token is saved. setDiaryBn must be called
 * before an image share, or no photo is produced.
 */
package com.obveza.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obveza.R;
import com.obveza.bean.DiaryBn;
import com.obveza.pulibc.U;
import com.obveza.sns.FacebookLoginActivity;
import com.obveza.sns.TwitterLoginWebActivity;
import com.obveza.sns.TwitterPostActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.commons.lang.StringUtils;

public class SnsMenuView extends LinearLayout implements View.OnClickListener {
	/**
	 * Default type for the email intent; replaced by image/png once a photo is attached.
	 */
	private static final String MIME_TYPE_TEXT = "plain/text";
	private Button mBtnTwitter = null;
	private Button mBtnFacebook = null;
	private Button mBtnEmail = null;
	private String mSnsMessage = null;
	private byte[] mSnsImage = null;
	private DiaryBn mBn = null;

	public SnsMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;

		setOrientation(LinearLayout.VERTICAL); // 수직의 리니어 레이아웃을 등록한다.
		setGravity(Gravity.CENTER);
		setPadding(0, 0, 0, 5);
		
		setBackgroundResource(R.drawable.sub1_sns_bg);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.custom_sns_menu, this, true);

		mBtnTwitter = (Button) findViewById(R.id.btnTwitter);
		mBtnFacebook = (Button) findViewById(R.id.btnFacebook);
		mBtnEmail = (Button) findViewById(R.id.btnEmail);

		mBtnTwitter.setOnClickListener(this);
		mBtnFacebook.setOnClickListener(this);
		mBtnEmail.setOnClickListener(this);
	}

	private Context mContext = null;

	public SnsMenuView(Context context) {
		this(context, null);
		mContext = context;
	}

	/**
	 * Wrapper that onClick uses to hide the menu before starting a share screen.
	 */
	public void setVisiblity(int visible) {
		this.setVisibility(visible);
	}

	/**
	 * Sends an ACTION_SEND intent with an empty recipient array, a fixed subject and the message
	 * as body; any exception, including a failure to start the activity, is only logged through
	 * U.e.
	 */
	public void sendTrendMail() {
		try {
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType(MIME_TYPE_TEXT);
			i.putExtra(android.content.Intent.EXTRA_EMAIL,	new String[] {});
			i.putExtra(android.content.Intent.EXTRA_SUBJECT, "iPet Brand - Diary");
			i.putExtra(android.content.Intent.EXTRA_TEXT, mSnsMessage);
			i.putExtra("exit_on_sent", true);
			
			if (mSnsImage != null) {
				// The success flag keeps a file left over from an earlier share from being
				// attached when this makePhoto call fails; the length check rejects an empty file.
				boolean mSuccess = this.makePhoto();
				File outputFile = new File(U.TMP_FILE);
				if (outputFile.exists() && mSuccess) {
					if (outputFile.length() > 0) {
						Uri uri = Uri.fromFile(outputFile);
						if (uri != null) {
							i.putExtra(android.content.Intent.EXTRA_STREAM, uri);
							// Matches the PNG format written by makePhoto.
							i.setType("image/png");
						}
					}
				}
			}
			getContext().startActivity(i);
		} catch (Exception e) {
			U.e(e.getMessage());
		}
	}
	
	/**
	 * Passes the message and, when a photo was written, the path string of U.TMP_FILE rather than
	 * a Uri, to the Facebook login activity under facebook.* extras.
	 */
	public void sendFaceBook() {
		try {
			Intent i = new Intent(this.getContext(), FacebookLoginActivity.class);			
			i.putExtra("facebook.message", mSnsMessage);

			// 사진 처리.
			if (mSnsImage != null) {
				boolean mSuccess = this.makePhoto();
				File outputFile = new File(U.TMP_FILE);
				if (outputFile.exists() && mSuccess) {
					if (outputFile.length() > 0) {
						i.putExtra("facebook.photo", U.TMP_FILE);
					}
				}
			}
			this.getContext().startActivity(i);

		} catch (Exception e) {
			U.e(e.getMessage());
		}
	}
	
	/**
	 * StringUtils.isEmpty treats both null and "" as no token, which routes to the login web
	 * activity; with a token it goes straight to the post activity. Both get the same extras, and
	 * no image is sent.
	 */
	private void sendTwitterPost() {
		Intent it = null;
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences setting = getContext().getSharedPreferences(	TwitterLoginWebActivity.PREFS, 0);
		
		String authToken = setting.getString(TwitterLoginWebActivity.TOKEN, "");
		if (StringUtils.isEmpty(authToken)) {
			it = new Intent(this.getContext(), TwitterLoginWebActivity.class);
		} else {
			it = new Intent(this.getContext(), TwitterPostActivity.class);
		}

		it.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		it.putExtra(android.content.Intent.EXTRA_TEXT, mSnsMessage );
		it.putExtra("exit_on_sent", true);
		this.getContext().startActivity(it);
	}
	
	/**
	 * Returns true only when the composed bitmap was compressed and the stream was flushed and
	 * closed. It returns false when the bytes cannot be decoded, mBn is null, compress fails or an
	 * exception is caught and printed.
	 */
	private boolean makePhoto() {
		boolean mSuccess = false;
		/** 이미지 처리. */
		Bitmap workingPicture = U.getImage(mSnsImage);
		FileOutputStream out = null;
		if (workingPicture != null) {
			try {
				// Checked inside the try so the finally still runs; no stream is open yet at this
				// point.
				if (mBn == null) return false;
				Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				float _x = 0;
				float _y = 0;
				// 기준.
				_x = 30;
				_y = 30;

				// 이미지 영역.
				int ww = workingPicture.getWidth();
				int hh = workingPicture.getHeight();
				// 스탬프의 가로, 세로;
				int sw;
				int sh;

				// Makes sure the external .../Android/data/com.obveza directory exists before the
				// stream opens; mkdir creates only this last level, and its result is not checked.
				File tempFileName = new File( Environment.getExternalStorageDirectory()+ "/Android/data/com.obveza" );
				if (!tempFileName.exists()) {
					tempFileName.mkdir();
				}
				out = new FileOutputStream(U.TMP_FILE);

				// 결과를 만들어낼 이미지.. 벗그라운드와 같은 크기로 한다.
				Bitmap bm = Bitmap.createBitmap(ww, hh, Bitmap.Config.ARGB_8888);

				Canvas canvas = new Canvas(bm);
				mPaint.setStyle(Paint.Style.FILL);

				// 흰색 배경을 칠한다.
				mPaint.setARGB(255, 255, 255, 255);
				// A new ARGB_8888 bitmap starts transparent, so filling it white makes the photo's
				// transparent areas white in the saved PNG.
				canvas.drawARGB(255, 255, 255, 255);

				canvas.drawBitmap(workingPicture, 0, 0, null);
				// Stamp 이미지를 얻는다.
				Bitmap stamp = null;
				// scaleSize => 0: 101x100, 1: 140x139, 그 외: 원본 크기
				stamp = makeStampImage(mBn.getStampIndex(), mBn.getStampSize());

				// Stamp가 뭐든지 있는 경우에만 작업을 진행하도록 한다.
				if (stamp != null) {
					sw = stamp.getWidth();
					sh = stamp.getHeight();

					// 우측기준.
					if (mBn.getStampPosition() == 1) {
						_x = ww - (_x + sw);
					}
					// 하단기준.
					else if (mBn.getStampPosition() == 2) {
						_y = hh - (_y + sh);
					}
					// 우측 하단기준.
					else if (mBn.getStampPosition() == 3) {
						_x = ww - (_x + sw);
						_y = hh - (_y + sh);
					}

					canvas.drawBitmap(stamp, _x, _y, null);
				}
				// PNG is lossless, so the quality value 100 has no effect.
				boolean isSuccess = bm.compress(Bitmap.CompressFormat.PNG, 100, out);
				if (isSuccess) {
					out.flush();
					out.close();
					// Clearing out stops the finally block from closing the stream a second time.
					out = null;
					return true;
				} else {
					return false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (Exception e2) {
						
					}
				}
			}
		}

		// Reached only when the image could not be decoded or an exception was caught; mSuccess is
		// never set, so this returns false.
		return mSuccess;
	}

	/**
	 * 스템프 이미지 가져오기.
	 * @param index 스템프의 Index
	 * @param scaleSize 크기: 0: 101x100, 1: 140x139, 그 외: 원본 크기
	 * @return 스템프 이미지, 스템프가 없으면 null
	 */
	public Bitmap makeStampImage(int index, int scaleSize) {
		Bitmap _bmp = null;
		int _image = 0;
		// Indices 0-12 map to stamp drawables 01-13, and 13 is the no-stamp marker that makes the
		// method return null.
		switch (index) {
		case 0:
			_image = R.drawable.sub1_stamp01;
			break;
		case 1:
			_image = R.drawable.sub1_stamp02;
			break;
		case 2:
			_image = R.drawable.sub1_stamp03;
			break;
		case 3:
			_image = R.drawable.sub1_stamp04;
			break;
		case 4:
			_image = R.drawable.sub1_stamp05;
			break;
		case 5:
			_image = R.drawable.sub1_stamp06;
			break;
		case 6:
			_image = R.drawable.sub1_stamp07;
			break;
		case 7:
			_image = R.drawable.sub1_stamp08;
			break;
		case 8:
			_image = R.drawable.sub1_stamp09;
			break;
		case 9:
			_image = R.drawable.sub1_stamp10;
			break;
		case 10:
			_image = R.drawable.sub1_stamp11;
			break;
		case 11:
			_image = R.drawable.sub1_stamp12;
			break;
		case 12:
			_image = R.drawable.sub1_stamp13;
			break;
		case 13:
			_image = -1;
			break;
		}

		if (_image == -1) {
			_bmp = null;
		} else {
			// The full resource is decoded on every call; only sizes 0 and 1 pass through
			// U.getResizedImage.
			Bitmap orgBmp = BitmapFactory.decodeResource(getResources(), _image);
			switch (scaleSize) {
			case 0:
				_bmp = U.getResizedImage(orgBmp, 101, 100);
				break;
			case 1:
				_bmp = U.getResizedImage(orgBmp, 140, 139);
				break;
			default:
				_bmp = orgBmp;
				break;
			}
		}
		return _bmp;
	}

	/**
	 * Each listed button hides the menu first, then starts its share; other ids are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnTwitter:
			setVisiblity(View.GONE);
			sendTwitterPost();
			break;
		case R.id.btnFacebook:
			setVisiblity(View.GONE);
			sendFaceBook();
			break;
		case R.id.btnEmail:
			setVisiblity(View.GONE);
			sendTrendMail();
			break;
		}
	}

	public String getSnsMessage() {
		return mSnsMessage;
	}

	public void setSnsMessage(String mSnsMessage) {
		this.mSnsMessage = mSnsMessage;
	}

	public byte[] getSnsImage() {
		return mSnsImage;
	}

	/**
	 * Raw bytes later handed to U.getImage by makePhoto; null means the text is shared without a
	 * photo.
	 */
	public void setSnsImage(byte[] mSnsImage) {
		this.mSnsImage = mSnsImage;
	}

	/**
	 * Supplies the stamp index, size and position that makePhoto reads.
	 */
	public void setDiaryBn(DiaryBn bn) {
		mBn = bn;
	}
}

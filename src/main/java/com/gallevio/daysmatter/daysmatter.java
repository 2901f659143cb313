package com.gallevio.daysmatter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * The main screen of this application. Displays the board matter and the day matters
 * of the selected category.
 *
 */
public class daysmatter extends Activity {
	/**
	 * Request code for the edit screen. onActivityResult matches it to reload the category
	 * buttons, the board and the list.
	 */
	static int editRequestCode = 1;
	static int menuRequestCode = 2;
	String category;
	ListView listView;
	MediaPlayer player;
	private int baseMargin;
	private AdBannerController adBanner;
	private TextView dayCountView, matterView, dateView, categoryView;
	private ImageView reminderIcon;
	private ImageButton allCateBtn, jnrBtn, gzBtn, shBtn;
	/**
	 * Clicks only post message 1 here, and SoundHandler starts the sound player.
	 */
	private final Handler handler = new SoundHandler(this);
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below, or those lookups find nothing.
		setContentView(R.layout.days_matter);
        adBanner = new AdBannerController(this);
        // Load ad banner
        LinearLayout bannerLayout = (LinearLayout)findViewById(R.id.logo_lo);
        adBanner.loadBanner(bannerLayout);
        // Cancel the notification of this application
        NotificationManager nManager = (NotificationManager) 
							   getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels notification id 0. Only a notification posted under that same id is removed.
        nManager.cancel(0);
        // Specify the sound effect
        player = MediaPlayer.create(this, R.raw.woodblock);
        // Locate the boards and other text views
        dayCountView = (TextView)findViewById(R.id.board_days);
		matterView = (TextView)findViewById(R.id.board_matter);
		matterView.setSingleLine();
		dateView = (TextView)findViewById(R.id.board_matter_date);
		categoryView = (TextView)findViewById(R.id.cate_text);
		reminderIcon = (ImageView)findViewById(R.id.reminder_pic);
		allCateBtn = (ImageButton)findViewById(R.id.allCateBtn);
		allCateBtn.setOnClickListener(new AllCateClickListener(this));
		jnrBtn = (ImageButton)findViewById(R.id.jnrBtn);
		jnrBtn.setOnClickListener(new JnrCateClickListener(this));
		gzBtn = (ImageButton)findViewById(R.id.gzBtn);
		gzBtn.setOnClickListener(new GzCateClickListener(this));
		shBtn = (ImageButton)findViewById(R.id.shBtn);
		shBtn.setOnClickListener(new ShCateClickListener(this));
		ImageButton newBtn = (ImageButton)findViewById(R.id.newBtn);
		newBtn.setOnClickListener(new NewMatterClickListener(this));
		listView = (ListView)findViewById(R.id.list);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(new MatterItemClickListener(this));
		ImageButton setupBtn = (ImageButton)findViewById(R.id.setupBtn);
		setupBtn.setOnClickListener(new SetupClickListener(this));
		// This must run before updateCategoryButtons, because the margins there are computed from
		// baseMargin, which is 0 until saved.
		saveLeftMargin(allCateBtn);
		// Set up the display
		category = "all";
		updateCategoryButtons(category);
		refreshDisplay();		// display the board first
		loadList(category);		// display all the matters listed in the default category
	}
	
	/*
	 * Post a message to play the sound effect.
	 */
    final void postPlayMessage() {
		handler.sendEmptyMessage(1);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, 
    								Intent intent) {
    	super.onActivityResult(requestCode, resultCode, intent);
    	// An edit can change the board matter, date or category of any matter, so board and list
    	// are both reloaded. The menu path refreshes only the board, which is where the alarm
    	// setting shows.
    	if (requestCode == editRequestCode) {
    		// Update the category buttons
    		updateCategoryButtons(category);
    		// Update the day board and day list just in case the board matter has been changed
    		refreshDisplay();
    		loadList(category);
    	} else if (requestCode == menuRequestCode) {
    		refreshDisplay();
    	}
    }
    
	/**
	 * Refresh the board of the main screen, showing the board matter in detail.
	 */
	private void refreshDisplay() {
		// The database is opened and closed within each call. Both reads happen before closing.
		DaysDatabase database = new DaysDatabase(this);
		database.openDatabase();
		DayMatter boardMatter = database.getTopMatter();
		// Also fetch the alarm setting and store it in variable
		AlarmSetting alarmSetting = database.getAlarmSetting();
		database.closeDatabase();
		if (boardMatter != null) {
	        // days is signed. Zero or positive means today or ahead, negative means passed, and
	        // the flag to formatDaysLabel follows that sign.
	        long days = DaysUtils.daysUntil(boardMatter.getDate());
	        if (days >= 0) {
	        	matterView.setText(DaysUtils.formatDaysLabel(boardMatter.getMatter(), 
	        												 false, this));
	        } else {
	        	matterView.setText(DaysUtils.formatDaysLabel(boardMatter.getMatter(), 
	        												 true, this));
	        }
	        // Font size depends on the digit count of the absolute value: up to 3 digits 42, 4
	        // digits 40, 5 or more 32. E.g. -1500 shows "1500" at 40.
	        long absDays = Math.abs(days);
	        if (absDays > 999 && absDays < 10000) {
	        	dayCountView.setTextSize(40);
	        } else if (absDays > 9999) {
	        	dayCountView.setTextSize(32);
	        } else {
	        	dayCountView.setTextSize(42);
	        }
	        dayCountView.setText(Long.toString(Math.abs(days)));
			CharSequence deadline = getString(R.string.deadline);
			// matter_date is epoch milliseconds. The pattern comes from the date_format string
			// resource.
			CharSequence matterDate = DateFormat.format(getString(R.string.date_format), new Date(boardMatter.getDate()));
	        dateView.setText(deadline + " " + matterDate);
	        // The icon shows only when an alarm setting exists and turn_on is 1. Any other value
	        // hides it.
	        if (alarmSetting != null) {
	        	if (alarmSetting.getTurnOn() == 1) {
	        		reminderIcon.setVisibility(View.VISIBLE);
	        	} else {
	        		reminderIcon.setVisibility(View.GONE);
	        	}
	        } else {
	        	reminderIcon.setVisibility(View.GONE);
	        }
		} else {
	        // With no board matter, every board field is cleared so an earlier matter does not
	        // stay visible.
	        dayCountView.setText(null);
	        matterView.setText(null);
			dateView.setText(null);
			reminderIcon.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Save the default left margin of the clickable button which is
	 * for the following update of its left margin.
	 * 
	 * @param view	the button whose left margin is saved
	 */
	void saveLeftMargin(View view) {
		// 保存按钮在正常条件下的左边距
		RelativeLayout.LayoutParams param = 
			(RelativeLayout.LayoutParams) view.getLayoutParams();
		// Listeners call this with the clicked button before it is shifted. It is never the
		// selected one, so the saved value stays the unshifted margin.
		baseMargin = param.leftMargin;
	}

	/**
	 * Load all the day matters which are contained in the selected
	 * category.
	 * 
	 * @param category	a string indicating which category is chosen
	 */
	void loadList(String category) {
		DaysDatabase database = new DaysDatabase(this);
		database.openDatabase();
		// Codes map by position into R.array.category: jnr 0, gz 1, sh 2. Any other code, "all"
		// included, leaves type null.
		String type = null;
		if ("jnr".equals(category)) {
			String[] cates = getResources().getStringArray(R.array.category);
			type = cates[0];
		} else if ("gz".equals(category)) {
			String[] cates = getResources().getStringArray(R.array.category);
			type = cates[1];
		} else if ("sh".equals(category)) {
			String[] cates = getResources().getStringArray(R.array.category);
			type = cates[2];
		}
		// 如果type为null，说明category为"all"，需要取出所有的数据
		DayMatter[] matters = database.queryMatters(type);
		database.closeDatabase();
		// An empty result clears the adapter, so the list shows nothing.
		if (matters.length > 0) {
			DayMatterAdapter matterAdapter = 
				new DayMatterAdapter(this, matters);
			listView.setAdapter(matterAdapter);
		} else {
			listView.setAdapter(null);
		}
	}
	
	/**
	 * Update the category buttons: increase or restore the button size,
	 * and update the current category title.
	 * 
	 * @param category	a string indicating which category is chosen
	 */
	final void updateCategoryButtons(String category) {
		// The selected button sits 12 pixels left of baseMargin and all others get baseMargin, so
		// only one button is offset.
		RelativeLayout.LayoutParams params = 
			(RelativeLayout.LayoutParams) allCateBtn.getLayoutParams();
		if ("all".equals(category)) {
			params.leftMargin = baseMargin - 12;
		} else {
			params.leftMargin = baseMargin;
		}
		allCateBtn.setLayoutParams(params);
		params = (RelativeLayout.LayoutParams) jnrBtn.getLayoutParams();
		if ("jnr".equals(category)) {
			params.leftMargin = baseMargin - 12;
		} else {
			params.leftMargin = baseMargin;
		}
		jnrBtn.setLayoutParams(params);
		params = (RelativeLayout.LayoutParams) gzBtn.getLayoutParams();
		if ("gz".equals(category)) {
			params.leftMargin = baseMargin - 12;
		} else {
			params.leftMargin = baseMargin;
		}
		gzBtn.setLayoutParams(params);
		params = (RelativeLayout.LayoutParams) shBtn.getLayoutParams();
		if ("sh".equals(category)) {
			params.leftMargin = baseMargin - 12;
		} else {
			params.leftMargin = baseMargin;
		}
		shBtn.setLayoutParams(params);
		// Any code other than all, jnr or gz falls to the last branch and shows cates[2].
		if ("all".equals(category)) {
			categoryView.setText(R.string.cate_all);
			categoryView.setTextColor(Color.rgb(195, 63, 61));
		} else if ("jnr".equals(category)) {
			String[] cates = getResources().getStringArray(R.array.category);
			categoryView.setText(cates[0]);
			categoryView.setTextColor(Color.rgb(67, 152, 153));
		} else if ("gz".equals(category)) {
			String[] cates = getResources().getStringArray(R.array.category);
			categoryView.setText(cates[1]);
			categoryView.setTextColor(Color.rgb(90, 145, 28));
		} else {
			String[] cates = getResources().getStringArray(R.array.category);
			categoryView.setText(cates[2]);
			categoryView.setTextColor(Color.rgb(203, 79, 21));
		}
	}
	
	@Override
    public void onDestroy() {
		super.onDestroy();
        // Frees the player created in onCreate, if the sound could be loaded. It cannot be used
        // after this.
        if (player != null) {
            player.release();
        }
    }
}

/*
 * Shows a list of nearby city messages fetched from one of two servers chosen by the "server"
 * intent extra, under a header that holds tabs and a radius seek bar. onCreate resolves the server
 * URLs, wires the listeners and starts the first load through LoadMessagesTask. For users not
 * marked as paid and with a ru_RU locale, it also loads a rewarded ad. The static messageItems
 * list backs MessageAdapter, which renders each row and checks it against blockedUserIds and
 * likedMessageIds; loadBlockedUsers and loadLikedMessages rebuild those arrays from shared
 * preferences. onResume consumes reload flags, such as the one openCreateMessage sets, and the
 * delete, like and unlike actions post forms to PHP scripts under serverUrl.
 */
package tat.example.ildar.seer.cities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TextToggleOrTermsListener;
import tat.example.ildar.seer.HideProgressOrReloadRunnable;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.service.DeviceInfo;

public class City_Messages_List_Activity extends AppCompatActivity {

	/**
	 * Static and handed directly to the MessageAdapter constructor, so the adapter renders exactly
	 * this list; onDestroy clears it so a later instance of the screen starts without old rows.
	 */
	public static final ArrayList<Message> messageItems = new ArrayList<>();
	/**
	 * Rebuilt by loadBlockedUsers from the "blockuserid" preference set; while it is null,
	 * isBlocked reports no user as blocked.
	 */
	public long[] blockedUserIds;
	/**
	 * Base URL for the load, like, unlike and delete scripts and for avatar downloads, picked in
	 * onCreate from the server number.
	 */
	public String serverUrl;
	public int serverId;
	public boolean loaded;
	public ListView listView;
	public MessageAdapter messageAdapter;
	public boolean loadStarted;
	/**
	 * Rebuilt by loadLikedMessages from the "mesidlike" preference set; getView colours a row's
	 * like button red when its message id is in here, and null means no row is coloured.
	 */
	public int[] likedMessageIds;
	public int savedPosition;
	/**
	 * Sent together with endMessage as "start_message" and "end_message" in every load request;
	 * both start at 0.
	 */
	public int startMessage;
	public int endMessage;
	public boolean vipPromptShown;
	/**
	 * Consumed once by onResume, which clears it and reloads with sortDirection forced to 1,
	 * unless sortDirection is 2.
	 */
	public boolean reloadOnResume;
	/**
	 * Message id that DeleteMessageTask posts; it must be set before deleteMessageFor runs.
	 */
	public String selectedMessageId;
	public String likeMessageId;
	public boolean reloadLikes;
	public boolean reloadBlocked;
	/**
	 * Set by openCreateMessage so that onResume, after the create screen closes, clears it and
	 * reloads the list.
	 */
	public boolean reloadMessages;
	public ProgressBar progressBar;
	public int number;
	/**
	 * When set, onResume clears it and shows the agreement dialog unless "termsofuse" is stored as
	 * 1.
	 */
	public boolean checkTerms;
	public String mediaServerUrl;
	public RewardedAd rewardedAd;
	//Строки для проверки и покупки подписки:
	public boolean purchased;
	public int lastRadius;
	public boolean premium;
	public boolean unusedFlagL;
	public SoundPool sp;
	/**
	 * playClickSound stays silent while this is false, and it starts as false.
	 */
	public boolean soundEnabled;
	public int clickSoundId;
	public GoogleSignInAccount acct;
	public SeekBar seekBar;
	public Button addMessageButton;
	public String latitude;
	public String longitude;
	public Toast toast;
	public TabLayout tabLayout;
	public TabLayout.Tab tab;
	public SharedPreferences preferences;
	public String userName = "";
	public boolean vipFromIntent = false;
	/**
	 * Sent as "radius" in load requests; starts at 2.
	 */
	public int radius = 2;
	public int availableCount = 2;
	/**
	 * Sent as "up_or_down"; a reloadOnResume reload switches it to 1, but a value of 2 skips that
	 * reload.
	 */
	public int sortDirection = 0;
	/**
	 * Sent as "vip_status" with every load, like, unlike and delete request.
	 */
	public String vipStatus = "0";
	/**
	 * Filled in onCreate with hashes in the uppercase hex form that getDeviceHash returns.
	 */
	public final ArrayList<String> testDeviceIds = new ArrayList<>();

	public City_Messages_List_Activity() {
		Bundle savedInstanceState = new Bundle();
	}

	// Проверка вхождения id пользователя в массив заблокированных:
	public static boolean isBlocked(City_Messages_List_Activity activity, String userId) {
		// Throws NumberFormatException unless userId is a decimal long; getView passes
		// String.valueOf of a long, so its calls always parse.
		long id = Long.parseLong(userId);
		long[] blockedIds = activity.blockedUserIds;
		if (blockedIds != null) {
			// Linear scan that runs once per rendered row, so its cost grows with the length of
			// the blocked list.
			for (long blockedId : blockedIds) {
				if (blockedId == id) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final void onBackPressed() {
		// The click is requested before finish; onDestroy later releases the sound pool.
		playClickSound();
		finish();
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_messages_list_activity);

		// Добавляем ID тестовых устройств:
		testDeviceIds.add("BB092ECD0D384CED235E7DF1BD8AC5B3");
		testDeviceIds.add("9729EDCC4CB1188147F5E749A8836593");
		testDeviceIds.add("FB57D59EC73BCA0ACE8CFBDC0196033C");
		testDeviceIds.add("F226446FCD7F4A690D630C6254CE4AD2");
		testDeviceIds.add("8F56EC18614C87B507CE50950403C6D2");

		// Keeps the display awake for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Private "mysettings" store that later supplies "blockuserid", "mesidlike" and
		// "termsofuse".
		preferences = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
		Thread thread = new Thread(new com.google.firebase.messaging.c0(2, this));
		thread.start();
		// Задаем переменные:
		Intent intent = getIntent();
		// A missing extra defaults to server 1; only 1 and 2 set serverUrl and mediaServerUrl
		// below, and any other value leaves both null.
		serverId = intent.getIntExtra("server", 1);
		latitude = intent.getStringExtra("lat");
		longitude = intent.getStringExtra("lon");
		// A "paystatus" of 1 marks the user as paid further down, which turns off the ad request.
		int intentResult = intent.getIntExtra("paystatus", 0);
		Resources res = getResources();
		String xx1 = res.getString(R.string.reg_ru);
		String xx2 = res.getString(R.string.x5x);
		String media1 = res.getString(R.string.media_server_1);
		String media2 = res.getString(R.string.media_server_2);

		if (serverId == 1) {
			serverUrl = xx1;
			mediaServerUrl = media1;
		} else if (serverId == 2) {
			serverUrl = xx2;
			mediaServerUrl = media2;
		}

		//Находим в разметке (в основной разметке!) ListView (по Id). Потом этот ListView будет заполнён строками разметки city_message_list_item:
		listView = findViewById(R.id.lvMain);
		//Заводим адаптер:
		messageAdapter = new MessageAdapter(this);
		//Здесь добавляем шапку списка:
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.city_header_messages_activity, listView, false);
		// The header is added as non-selectable; ListView counts it as position 0, so list
		// positions run one ahead of adapter positions.
		listView.addHeaderView(header, null, false);

		tabLayout = header.findViewById(R.id.slidingTabs);
		seekBar = header.findViewById(R.id.seekBar);
		addMessageButton = findViewById(R.id.addMessageChat);
		progressBar = findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);

		tab = tabLayout.getTabAt(0);

		TabLayout.Tab tab1 = tabLayout.getTabAt(1);

		//Заменяем текст вкладки на изображение:
		View view = LayoutInflater.from(tab1.view.getContext())
				.inflate(R.layout.vip_tab, tab1.view, false);
		// The second tab shows the vip_tab layout instead of a text label.
		tab1.setCustomView(view);

		if ( intentResult == 1 ) {
			vipFromIntent = true;
			purchased = true;
			premium = true;
		}

		//Проверяем язык и если русский показываем рекламу:
		if (!purchased || !premium) {
			// Ads load only while purchased or premium is false, which at this point depends
			// solely on paystatus. They also need a locale whose string is exactly "ru_RU"; a bare
			// "ru" does not match.
			if (Locale.getDefault().toString().equals("ru_RU")) {
				AdRequest adRequest = new AdRequest.Builder().build();
				String unitId = "YOUR_YANDEX_AD_UNIT_ID";//Боевой блок
				// Devices whose getDeviceHash matches one of these hashes get the demo unit
				// instead of the default one; the hash is recomputed for each comparison.
				if ( getDeviceHash().equals("9729EDCC4CB1188147F5E749A8836593") || getDeviceHash().equals("FB57D59EC73BCA0ACE8CFBDC0196033C") || getDeviceHash().equals("8F56EC18614C87B507CE50950403C6D2") || getDeviceHash().equals("BB092ECD0D384CED235E7DF1BD8AC5B3") || getDeviceHash().equals("F226446FCD7F4A690D630C6254CE4AD2") ) {
					unitId = "demo-rewarded-yandex";//Демо блок
				}

				final RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(this);
				// Load results go to RewardedAdLoadHandler; confirmDialogAction does nothing until
				// rewardedAd is non-null.
				rewardedAdLoader.setAdLoadListener(new RewardedAdLoadHandler(this));

				final AdRequestConfiguration adRequestConfigurationAppMetrica =
						new AdRequestConfiguration.Builder(unitId).build();
				rewardedAdLoader.loadAd(adRequestConfigurationAppMetrica);
			}
		}
		//------------------------------------------------------------
		// Звуки:
		// Проигрываем короткие уведомительные звуки:
		sp = new SoundPool.Builder().build();
		sp.setOnLoadCompleteListener(new SoundReadyListener(this));
		// SoundPool loads asynchronously, so clickSoundId can only be played once loading
		// completes; SoundReadyListener receives that event.
		clickSoundId = sp.load(this, R.raw.click, 1);
		//----------------------------------------------------------

		tabLayout.addOnTabSelectedListener(new TabSelectListener(this));

		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

		listView.setOnScrollListener(new MessagesScrollListener(this));

		addMessageButton.setOnClickListener(new ru.rustore.sdk.pay.internal.presentation.ui.receipt.success.a(2, this));

		if (!loadStarted) {
			// loadMessagesFor sets loadStarted itself, so this guard keeps the first load from
			// being started twice.
			LoadMessagesTask.loadMessagesFor(new LoadMessagesTask());
		}
		//------------------------
		registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
				new com.google.android.exoplayer2.F(4, this));
	}

	/**
	 * Each getView call inflates a fresh row view and binds all of its listeners to that row's
	 * Message.
	 */
	public final class MessageAdapter extends ArrayAdapter<Message> {
		public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
		public MessageAdapter(Context context) {
			super(context, R.layout.city_message_list_item, messageItems);
		}

		@SuppressLint({"InflateParams", "ViewHolder"})
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// The position is already relative to the adapter, because ListView subtracts the
			// header before calling in.
			Message message = getItem(position);
			View view = LayoutInflater.from(getContext()).inflate(R.layout.city_message_list_item, null);
			//Заполняем текстовые строки:
			TextView textView1 = view.findViewById(R.id.time);
			TextView textView2 = view.findViewById(R.id.author);
			TextView textView3 = view.findViewById(R.id.message);
			Button menu = view.findViewById(R.id.menu);
			ImageView ava = view.findViewById(R.id.ava);
			ImageView onlineImageView = view.findViewById(R.id.userOnlineImageView);
			ImageView messageIcon = view.findViewById(R.id.messageimage);
			ImageView likeButton = view.findViewById(R.id.likeButton);
			ImageView commentButton = view.findViewById(R.id.commentButton);
			ImageView repostButton = view.findViewById(R.id.repostButton);
			TextView likeCount = view.findViewById(R.id.likeCount);
			TextView commentCount = view.findViewById(R.id.commentCount);
			TextView repostCount = view.findViewById(R.id.repostCount);
			String blockUserId = String.valueOf(message.userId);
			//Проверка в цикле вхождения значения blockUserId в массив blockedUserIds: true или false:
			if (!isBlocked(City_Messages_List_Activity.this, blockUserId)) {
				textView1.setText(message.time);
				String authorName = message.authorName;
				textView2.setText(authorName);
				textView3.setText(message.messageText);
				// Zero counts leave the layout's own text in place.
				if (message.commentCount != 0) {
					commentCount.setText(String.valueOf(message.commentCount));
				}
				if (message.repostCount != 0) {
					repostCount.setText(String.valueOf(message.repostCount));
				}
				int likes = message.likeCount;
				// The red highlight is checked only when the count is non-zero, so a liked message
				// that shows zero likes keeps the plain icon.
				if (likes != 0) {
					likeCount.setText(String.valueOf(likes));
					//Проверяем, есть ли id сообщения в массиве likedMessageIds:
					String likeMesId = message.messageId;
					// messageId must parse as an int, or getView throws NumberFormatException.
					int val = Integer.parseInt(likeMesId);
					if (likedMessageIds != null) {
						int len = likedMessageIds.length;
						for (int i = 0; i < len; i++) {
							if (likedMessageIds[i] == val) {
								likeButton.setImageResource(R.drawable.like_red);
								likeCount.setTextColor(getResources().getColor(R.color.colorLikeRed));
								break;
							}
						}
					}
				}
				//----------------------------------------------------------------------------
				//Если у автора есть имя файла аватарки ("avatarName"), проверяем и если имя не "" и автор не аноним, подгружаем аватарку с сервера (из папки images/users/avatars/small/[первые три буквы]/) или рисуем аву с исходными данными:
				//Подгружаем аватарку:
				String serMed = message.avatarName;
				// An empty avatarName leaves the layout's default image; otherwise the name needs
				// at least three characters for substring(0,3).
				if (!serMed.equals("")) {
					if (!authorName.equals(getResources().getString(R.string.anonim_text))) {
						// Example: avatar "abc123" loads serverUrl +
						// "images/users/avatars/small/abc/abc123.jpg", cropped to a circle.
						String picFolder = serMed.substring(0,3);
						Picasso.get().load(serverUrl + "images/users/avatars/small/" + picFolder + "/" + serMed + ".jpg").transform(new jp.wasabeef.picasso.transformations.CropCircleTransformation()).into(ava, new Callback() {

							@Override
							public final void onSuccess() {
							}

							@Override
							public final void onError(Exception e) {
								// When the download fails, the generated letter avatar takes its
								// place.
								Bitmap bitmap = createAvatarBitmap(City_Messages_List_Activity.this, message.userId, message.authorName);
								ava.setImageBitmap(bitmap);
							}
						});
					} else {
						// Anonymous authors skip the download and get a generated avatar drawn
						// from the first letter of the anonymous label.
						String anonimMess = getResources().getString(R.string.anonim_text);
						Bitmap bitmap = createAvatarBitmap(City_Messages_List_Activity.this, message.userId, anonimMess);
						ava.setImageBitmap(bitmap);
					}
				}

				// Only the exact string "1" shows green; anything else, such as "0", shows red.
				if (message.onlineStatus.equals("1")) {
					onlineImageView.setImageResource(R.drawable.green_circle);
				} else {
					onlineImageView.setImageResource(R.drawable.red_circle);
				}

				//messageIcon загружаем, если hasImage != 0
				if (message.hasImage != 0) {

					// Built from the message's own imageBaseUrl, not serverUrl; for example,
					// messageId "42" gives imageBaseUrl + "images/messages/small/42.jpg".
					String url = message.imageBaseUrl + "images/messages/small/" + message.messageId + ".jpg";

					// The icon is made visible only for rows with an image; other rows keep the
					// layout's visibility.
					messageIcon.setVisibility(View.VISIBLE);
					Picasso.get()
							.load(url)
							.into(messageIcon, new NoOpPicassoCallback());
				}
			} else {
				String result = getResources().getString(R.string.blocked_message_text);
				textView2.setText(result);
				//Делаем недоступными кнопки:
				commentButton.setVisibility(View.GONE);
				likeButton.setVisibility(View.GONE);
				repostButton.setVisibility(View.GONE);
			}
			// These listeners are attached whether or not the author is blocked.
			messageIcon.setOnClickListener(new ContentOpenClickListener(this, 1, message));

			ava.setOnClickListener(new ItemActionClickListener(this, 0, message));

			textView2.setOnClickListener(new GroupActionClickListener(this, 0, message));

			menu.setOnClickListener(new MessageMenuClickListener(this, 0, message));

			// Besides the message, the like listener receives this row's like icon and counter
			// views.
			likeButton.setOnClickListener(new LikeClickListener(this, message, likeButton, likeCount));

			commentButton.setOnClickListener(new MessageClickListener(this, 0, message));

			textView3.setOnClickListener(new MessageOptionsListener(this, 0, message));

			repostButton.setOnClickListener(new MessageOpenListener(this, message));

			return view;
		}
	}

	public final class ClientHolder {
		public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
		public final OkHttpClient httpClient = new OkHttpClient();
	}

	/**
	 * Posts the current location, radius, sort direction, message range and VIP status to
	 * load_messages.php and passes the reply to MessagesLoadCallback.
	 */
	public final class LoadMessagesTask {
		public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
		/**
		 * Each task builds its own OkHttpClient.
		 */
		public final OkHttpClient httpClient = new OkHttpClient();

		public static void loadMessagesFor(LoadMessagesTask task) {
			City_Messages_List_Activity context = task.outerActivity();
			// Set before the request goes out, so onCreate's guard sees it at once.
			context.loadStarted = true;

			// If the "lat" or "lon" extras were absent, String.valueOf sends the text "null" for
			// them.
			MultipartBody.Builder formBuilder = new MultipartBody.Builder()
					.setType(MultipartBody.FORM)
					.addFormDataPart("id", context.getUserId())
					.addFormDataPart("lat", String.valueOf(context.latitude))
					.addFormDataPart("lon", String.valueOf(context.longitude))
					.addFormDataPart("radius", String.valueOf(context.radius))
					.addFormDataPart("up_or_down", String.valueOf(context.sortDirection))
					.addFormDataPart("start_message", String.valueOf(context.startMessage))
					.addFormDataPart("end_message", String.valueOf(context.endMessage))
					.addFormDataPart("vip_status", context.vipStatus);

			RequestBody formBody = formBuilder.build();
			Request.Builder builder = new Request.Builder()
					.url(context.serverUrl + "cities/messages/load_messages.php")
					.post(formBody);
			// enqueue returns at once; OkHttp runs the call and its callback on a background
			// thread.
			Request request = builder.build();

			// Отправление запроса на сервер
			task.httpClient.newCall(request)
					.enqueue(new MessagesLoadCallback(task));
		}

		private City_Messages_List_Activity outerActivity() {
			return City_Messages_List_Activity.this;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The signed-in account is read again on every resume, so a sign-in made on another screen
		// is picked up.
		acct = GoogleSignIn.getLastSignedInAccount(this);
		// Each flag is cleared before its work, so the work runs once per setting. The checks run
		// in the order reload, blocked, messages, likes, terms, and several of them can queue
		// separate loads in one resume.
		if (reloadOnResume) {
			reloadOnResume = false;
			// A sortDirection of 2 skips this reload entirely, although the flag has already been
			// cleared.
			if (sortDirection != 2) {
				sortDirection = 1;
				progressBar.setVisibility(View.VISIBLE);
				loadMessages();
			}
		}
		if (reloadBlocked) {
			reloadBlocked = false;
			loadBlockedUsers();
		}
		if (reloadMessages) {
			reloadMessages = false;
			progressBar.setVisibility(View.VISIBLE);
			loadMessages();
		}
		// Likes are reread first. loadBlockedUsers then rebuilds the blocked list and calls
		// loadMessages when that preference exists.
		if (reloadLikes) {
			reloadLikes = false;
			loadLikedMessages();
			loadBlockedUsers();
		}
		if (checkTerms) {
			checkTerms = false;
			// The dialog is shown when the key is missing or holds any value other than 1.
			if (!preferences.contains("termsofuse") || preferences.getInt("termsofuse", 0) != 1) {
				showUserAgreement();
			}
		}
	}

	/**
	 * Posts HideProgressOrReloadRunnable with argument 1 to the UI thread, so code running on
	 * OkHttp threads can call this too.
	 */
	public final void loadMessages() {
		runOnUiThread(new HideProgressOrReloadRunnable(1, City_Messages_List_Activity.this));
	}

	/**
	 * likeInt 1 posts to like_message.php and any other value posts to unlike_message.php, each
	 * with user id, message id and VIP status. Replies only reach ErrorLoggingCallback; nothing
	 * here changes likedMessageIds or the row.
	 */
	public static void setMessageLiked(City_Messages_List_Activity context, int likeInt, String likeMesId) {
		// Stored on the activity first, because both branches read the id back from this field.
		context.likeMessageId = likeMesId;
		if (likeInt == 1) {
			//Запускаем PHP-скрипт, который добавляет лайк:
			OkHttpClient client = new OkHttpClient();
			MultipartBody.Builder formBuilder = new MultipartBody.Builder()
					.setType(MultipartBody.FORM)
					.addFormDataPart("user_id", context.getUserId())
					.addFormDataPart("message_id", context.likeMessageId)
					.addFormDataPart("vip_status", context.vipStatus);

			RequestBody formBody = formBuilder.build();
			//Формируем строку, отправляющую запрос на сервер: путь к серверу + скрипт php:
			Request.Builder builderAn = new Request.Builder()
					.url(context.serverUrl + "cities/messages/like_message.php")
					.post(formBody);
			Request request = builderAn.build();

			Call call = client.newCall(request);
			//Запускаем запрос на сервер:
			call.enqueue(new tat.example.ildar.seer.ErrorLoggingCallback());
		} else {
			OkHttpClient client = new OkHttpClient();
			MultipartBody.Builder formBuilder = new MultipartBody.Builder()
					.setType(MultipartBody.FORM)
					.addFormDataPart("user_id", context.getUserId())
					.addFormDataPart("message_id", context.likeMessageId)
					.addFormDataPart("vip_status", context.vipStatus);

			RequestBody formBody = formBuilder.build();
			//Формируем строку, отправляющую запрос на сервер: путь к серверу + скрипт php:
			Request.Builder builderAn = new Request.Builder()
					.url(context.serverUrl + "cities/messages/unlike_message.php")
					.post(formBody);
			Request request = builderAn.build();

			Call call = client.newCall(request);
			//Запускаем запрос на сервер:
			call.enqueue(new tat.example.ildar.seer.ErrorLoggingCallback());
		}
	}

	public static void openProfile(City_Messages_List_Activity context, String groupId) {
		// The device's own id opens My_Profile_Activity with only the server number; any other id
		// opens Other_Profile_Activity and also passes "user_id".
		if (groupId.equals(context.getUserId())) {
			Intent intent = new Intent(context, My_Profile_Activity .class);
			intent.putExtra("server", context.serverId);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, Other_Profile_Activity.class);
			intent.putExtra("user_id", groupId);
			intent.putExtra("server", context.serverId);
			context.startActivity(intent);
		}
	}

	/**
	 * One row of the list; likeCount is the only non-final field, so it can change after
	 * construction.
	 */
	public static final class Message {
		public final String time;
		public final String authorName;
		public final String messageText;
		public final String messageId;
		public final long userId;
		public final String avatarName;
		public int likeCount;
		public final int commentCount;
		public final int repostCount;
		public final int hasImage;
		public final String imageBaseUrl;
		public final String onlineStatus;

		public Message(String time, String author, String message, String messId, long userId, String avatarName, int likeCount, int commentCount, int repostCount, int hasImage, String imageBaseUrl, String onStatus) {
			this.time = time;
			this.authorName = author;
			this.messageText = message;
			this.messageId = messId;
			this.userId = userId;
			this.avatarName = avatarName;
			this.likeCount = likeCount;
			this.commentCount = commentCount;
			this.repostCount = repostCount;
			this.hasImage = hasImage;
			this.imageBaseUrl = imageBaseUrl;
			this.onlineStatus = onStatus;
		}
	}

	public final void playClickSound() {
		if (soundEnabled) {
			// Plays at volume 0.12 on both channels, priority 1, with no loop and at normal rate.
			sp.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1);
		}
	}


	/**
	 * Draws a 200x200 filled circle whose colour comes from the digits of the user id, with the
	 * author's first character centred on it in white bold.
	 */
	public static Bitmap createAvatarBitmap(City_Messages_List_Activity activity, long userId, String author) {
		String firstLetter;
		// author must be non-empty, or substring throws StringIndexOutOfBoundsException.
		firstLetter = author.substring(0, 1);

		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		paint.setColor(activity.getResources().getColor(R.color.signRed));

		String id = String.valueOf(userId);
		// Ids with fewer than five digits are replaced by a fixed fallback string, so all such
		// users share one colour.
		if (id.length() < 5) {
			id = "230392230";
		}
		// Example: userId 1234567 keeps "34567", which reversed is "76543", giving elements 7, 6,
		// 5, 4, 3 and "0" in the last three slots.
		id = id.substring(id.length() - 5);
		id = new StringBuilder(id).reverse().toString();

		// There are eight slots, but only the first five are filled from the id; indexes 5 to 7
		// stay "0".
		String[] elements = {"0","0","0","0","0","0","0","0"};
		char[] characters = id.toCharArray();

		for (int i = 0; i < characters.length; i++) {
			elements[i] = String.valueOf(characters[i]);
		}

		// Red draws on digits 0 and 1, green on digits 2 and 3, and blue on digits 4, 0 and 3,
		// each through the same call with arguments 2 and 50. For "76543", red gets "6" with "7",
		// green gets "4" with "5", and blue gets "4" with "37".
		int redColor = com.yandex.div2.b0.a(2, 50, elements[1], new StringBuilder().append(elements[0]));
		int greenColor = com.yandex.div2.b0.a(2, 50, elements[3], new StringBuilder().append(elements[2]));
		int blueColor = com.yandex.div2.b0.a(2, 50, elements[3], new StringBuilder().append(elements[4]).append(elements[0]));

		int color = Color.argb(255, redColor, greenColor, blueColor);
		paint.setColor(color);

		canvas.drawCircle(100, 100, 100, paint);
		Paint textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(110);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
		textPaint.setFilterBitmap(true);
		textPaint.setAntiAlias(true);

		// Align.CENTER centres the text horizontally at x 100. The baseline sits half of (ascent +
		// descent) below the middle, and because ascent is negative this moves it down so the
		// glyphs are centred vertically.
		int xPos = (canvas.getWidth() / 2);
		float yPos = (float) (canvas.getHeight() / 2);
		yPos = (int) ((yPos) - ((textPaint.descent() + textPaint.ascent()) / 2)) ;

		canvas.drawText(firstLetter, xPos, yPos, textPaint);
		return bitmap;
	}

	/**
	 * Empties the shared static list and sets the adapter again so the view is redrawn without
	 * rows. It then clears the ad's event listener and releases the SoundPool.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		//Обнуляем адаптер (массив данных после выхода пользователя из чата)

		if (messageItems != null) {
			messageItems.clear();
			listView.setAdapter(messageAdapter);
		}
		if (rewardedAd != null) {
			rewardedAd.setAdEventListener(null);
			rewardedAd = null;
		}
		if (sp != null) {
			sp.release();
		}
	}

	public final String getUserId() {
		// This identifier is sent in the load, like, unlike and delete requests, and openProfile
		// compares profile ids against it.
		return DeviceInfo.getAltDeviceCode(getContentResolver());
	}

	// Получение списка id заблокированных пользователей:
	public final void loadBlockedUsers() {

		// Without the key nothing changes: the previous array stays and no reload runs.
		if (preferences.contains("blockuserid")) {
			Set<String> blockUserIds = preferences.getStringSet("blockuserid", new HashSet<>());
			// Sized from the set and filled in the set's iteration order, which does not matter
			// because isBlocked scans every entry. A non-numeric entry throws
			// NumberFormatException.
			blockedUserIds = new long[blockUserIds.size()];
			int i = 0;
			for (String val : blockUserIds) {
				blockedUserIds[i] = Long.parseLong(val);
				i++;
			}
			// Reloads so rows are rendered again against the new blocked list.
			loadMessages();
		}
	}

	public final void loadLikedMessages() {
		if (preferences.contains("mesidlike")) {
			Set<String> likeMessageIds = preferences.getStringSet("mesidlike", new HashSet<>());
			// Follows the same pattern as loadBlockedUsers but with ints and no reload; a stored
			// id above Integer.MAX_VALUE throws NumberFormatException.
			likedMessageIds = new int[likeMessageIds.size()];
			int j = 0;
			for (String val2 : likeMessageIds) {
				likedMessageIds[j] = Integer.parseInt(val2);
				j++;
			}
		}
	}

	/**
	 * Returns the MD5 of ANDROID_ID as 32 uppercase hex characters, or an empty string when
	 * MessageDigest has no MD5.
	 */
	public final String getDeviceHash() {
		// Получение идентификатора Android ID

		String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		String md5 = "";

		try {
			// Создание экземпляра MessageDigest с алгоритмом MD5
			MessageDigest md = MessageDigest.getInstance("MD5");

			// Преобразование Android ID в массив байтов
			md.update(androidId.getBytes());

// Получение хэш-кода
			byte[] digest = md.digest();

// Преобразование хэш-кода в строку
			StringBuilder stringBuilder = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns signed bytes into 0 to 255, so byte -1 prints "FF" and
				// byte 10 prints "0A".
				stringBuilder.append(String.format("%02X", b & 0xff));
			}

			md5 = stringBuilder.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// %02X already yields uppercase, so this call leaves the result unchanged.
		return md5.toUpperCase(); // преобразуем все символы в верхний регистр
	}

	/**
	 * Posts selectedMessageId with the user id and VIP status to delete_message.php; the reply
	 * goes to DeleteMessageAndReloadCallback.
	 */
	public final class DeleteMessageTask {
		public final City_Messages_List_Activity activity = City_Messages_List_Activity.this;
		public final OkHttpClient httpClient = new OkHttpClient();

		public static void deleteMessageFor(DeleteMessageTask task) {
			City_Messages_List_Activity context = task.outerActivity();
			//Запускаем PHP-скрипт, который удаляет сообщение:
			MultipartBody.Builder formBuilder = new MultipartBody.Builder()
					.setType(MultipartBody.FORM)
					.addFormDataPart("user_id", context.getUserId())
					.addFormDataPart("message_id", context.selectedMessageId)
					.addFormDataPart("vip_status", String.valueOf(context.vipStatus));

			RequestBody formBody = formBuilder.build();
			//Формируем строку, отправляющую запрос на сервер: путь к серверу + скрипт php:
			Request.Builder builderAn = new Request.Builder()
					.url(context.serverUrl + "cities/messages/delete_message.php")
					.post(formBody);
			Request request = builderAn.build();

			task.httpClient.newCall(request)
					.enqueue(new DeleteMessageAndReloadCallback(task));
		}

		private City_Messages_List_Activity outerActivity() {
			return City_Messages_List_Activity.this;
		}
	}

	/**
	 * The premium dialogs' positive button. The rewarded ad is shown, and unusedFlagL lets its
	 * reward callback grant the purchase once. Nothing happens while no ad has loaded.
	 */
	public final void confirmDialogAction() {
		if (rewardedAd != null) {
			unusedFlagL = true;
			rewardedAd.show(this);
		}
	}

	public final void showToast(final String message) {
		// Hands the text to MessageRunnable with argument 0 on the UI thread, so network callbacks
		// can call this too.
		runOnUiThread(new MessageRunnable(this, message, 0));
	}

	public final void openCreateMessage() {
		playClickSound();
		Intent intent = new Intent(City_Messages_List_Activity.this, City_Create_Message_Activity.class);
		intent.putExtra("server", serverId);
		// Null coordinates are passed on as the text "null".
		intent.putExtra("lat", String.valueOf(latitude));
		intent.putExtra("lon", String.valueOf(longitude));
		intent.putExtra("userName", userName);
		intent.putExtra("vipstatus", vipStatus);
		// Set before launching, so onResume reloads the list when this screen returns.
		reloadMessages = true;
		this.startActivity(intent);
	}

	/**
	 * Builds the agreement dialog from dialog_user_agreement, whose custom view holds a checkbox
	 * and an extra button.
	 */
	public final void showUserAgreement() {
		// Отображаем диалог с пользовательским соглашением
		AlertDialog.Builder builder = new AlertDialog.Builder(City_Messages_List_Activity.this);
		LayoutInflater inflater = (LayoutInflater)
				City_Messages_List_Activity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View convertView = inflater.inflate(R.layout.dialog_user_agreement, null);
		CheckBox checkAgreement = convertView.findViewById(R.id.checkAgreement);

		TextView myButton = convertView.findViewById(R.id.button); // Находим кнопку по id
		
		// The no-op listener here only creates the positive button; the real handling is attached
		// after show.
		builder.setView(convertView)
				.setTitle(R.string.title_terms_of_use)
				.setMessage(R.string.alert_terms_of_use)
				.setPositiveButton(R.string.ok_button_text, new NoOpClickListener())
				.setNegativeButton(R.string.cancel_button_text, new MessagesCancelClickListener());
		AlertDialog dialog = builder.create();
		dialog.show();
		myButton.setOnClickListener(new com.yandex.mobile.ads.impl.X(this, 1, dialog));
		// getButton returns the button only once the dialog is shown, so this must follow show().
		// Setting a listener directly on the button replaces the one that would dismiss the
		// dialog, and TextToggleOrTermsListener decides what happens, using the checkbox.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TextToggleOrTermsListener(this, checkAgreement, dialog));
	}

	public final String getDisplayName(String userName) {
		// An empty name maps to the anonymous label; a null name throws NullPointerException.
		if (userName.equals("")) {
			return getResources().getString(R.string.anonim_text);
		}
		return userName;
	}
}

package az.ustad.kelimeoyunu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import az.ustad.kelimeoyunu.Service.AppController;
import az.ustad.kelimeoyunu.Service.LocalDataHelper;
import az.ustad.kelimeoyunu.Service.UtilHelper;
import az.ustad.kelimeoyunu.Util.BaseActivity;
import az.ustad.kelimeoyunu.webmodel.PwmEnumDateInterval;
import az.ustad.kelimeoyunu.webmodel.PwmReqUserAllRating;
import az.ustad.kelimeoyunu.webmodel.PwmRespUserAllRating;
import az.ustad.kelimeoyunu.webmodel.WebServiceClientVolley;
import az.ustad.milyonculibrary.Util.CircleImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Shows the player's total, monthly and weekly scores and their places overall, in their city and
 * among friends. The figures come from the web service for the selected date interval, and the
 * rating panel can be shared as an image.
 */
public class MyScoresActivity extends BaseActivity
{
    CircleImageView profilePic;
    TextView txtUsername, tvTotal1, tvMonth1, tvWeek1;
    TextView tvRichList1, tvRichList2, tvFriends1, tvFriends2, tvCity1, tvCity2;

    Button btnBest, btnWeek, btnMonth, btnTotal;
    ListView lvScores;
    RelativeLayout relLayoutLeaderboard;
    ProgressBar progressBar;

    Typeface font_active, font_deactive;

    private int ActiveTab = 0;

    PwmEnumDateInterval dateInterval = PwmEnumDateInterval.WEEK;

    String listType = "";
    String filterType = "";
    String filterValue = "";
    boolean isDuel = false;

    private int distanceRangeKM;
    private double distanceRangeMile;


    private int topLimit;

    private int REL_SWIPE_MIN_DISTANCE;
    private int REL_SWIPE_MAX_OFF_PATH;
    private int REL_SWIPE_THRESHOLD_VELOCITY;
    List<Button> buttons = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UtilHelper.LoadSettings();
        setContentView(R.layout.activity_my_scores);

        UtilHelper.localDataHelper.GetData(LocalDataHelper.KeyCacheUserScore);

        font_active = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        font_deactive = Typeface.createFromAsset(getAssets(), "fonts/Lato-Medium.ttf");

        GetUI();
        RefreshUI();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        UtilHelper.FacebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void GetUI()
    {
        progressBar = findViewById(R.id.facebook_scores_progressbar);

        btnWeek = findViewById(R.id.btnWeek);
        btnMonth = findViewById(R.id.btnMonth);
        btnTotal = findViewById(R.id.btnTotal);
        txtUsername = findViewById(R.id.txtUsername);

        tvTotal1 = findViewById(R.id.tvTotal1);
        tvCity1 = findViewById(R.id.tvCity1);
        tvWeek1 = findViewById(R.id.tvWeek1);
        tvMonth1 = findViewById(R.id.tvMonth1);

        tvFriends1 = findViewById(R.id.tvFriends1);
        tvRichList1 = findViewById(R.id.tvRichList1);
        tvFriends2 = findViewById(R.id.tvFriends2);
        tvRichList2 = findViewById(R.id.tvRichList2);
        tvCity2 = findViewById(R.id.tvCity2);

        txtUsername.setText(localDataHelper.GetData(LocalDataHelper.KeyGuestName));
        profilePic = findViewById(R.id.profilePic);
        String city = localDataHelper.GetData(LocalDataHelper.KeyCacheMyCity);
        TextView tvCity0 = findViewById(R.id.tvCity0);
        // Shows the cached city text as it is. If it holds a comma, only the part after the first
        // comma is shown, so "A,B" shows "B". An empty cache leaves the layout's text untouched.
        if (city.equals("") == false)
        {
            tvCity0.setText(city);
            if (city.contains(","))
            {
                String sheher[] = city.split(",");
                if (sheher != null && sheher.length >= 2)
                {
                    tvCity0.setText(sheher[1]);
                }
            }
        }

        // The image is loaded only when a picture URL exists. Otherwise the layout's default image
        // stays.
        if (UtilHelper.GetPictureUrl() != null)
        {
            UtilHelper.LoadProfileImage(profilePic, UtilHelper.GetPictureUrl());
        }
    }
    /**
     * The screen always opens on the Total tab. The WEEK default of dateInterval is overwritten
     * here before the first request.
     */
    public void RefreshUI()
    {
        resetDateIntervalButtons();
        btnTotal.setTextColor(getResources().getColor(R.color.scores_selected_dateintervalbutton));
        btnTotal.setTypeface(font_active);

        dateInterval = PwmEnumDateInterval.TOTAL;

        RefreshList();
    }

    public void RefreshList()
    {
        // Each request starts from the layout's first state (every row shown, no figures), so a row hidden for one
        // answer comes back with the next, and no figure of another period stays under the pressed button.
        for (int id : new int[] { R.id.llRichList, R.id.llRichListLine, R.id.llCity, R.id.llCityLine, R.id.llFriends, R.id.llFriendsLine })
        {
            findViewById(id).setVisibility(View.VISIBLE);
        }
        for (TextView figure : new TextView[] { tvTotal1, tvMonth1, tvWeek1, tvRichList1, tvRichList2, tvCity1, tvCity2, tvFriends1, tvFriends2 })
        {
            figure.setText("");
        }
        try
        {
            // Returning here skips the progress bar and the trackScreen call at the end, so no
            // event is logged while offline.
            if (UtilHelper.isConnected() == false)
            {
                UtilHelper.ShowMessage(getString(R.string.str_internetwarning));
                return;
            }

            WebServiceClientVolley serviceClientVolley = new WebServiceClientVolley();
            // The progress bar is shown before the request. The success listener, the error
            // listener and the outer catch each hide it again.
            progressBar.setVisibility(View.VISIBLE);

            PwmReqUserAllRating request = new PwmReqUserAllRating();
            request.setAppId(UtilHelper.GetWebServiceAppId());
            request.setUserId(UtilHelper.GetUserId());
            request.setType(dateInterval);

            serviceClientVolley.getUserAllScore(request,
                    new Response.Listener<PwmRespUserAllRating>()
                    {
                        @Override
                        public void onResponse(PwmRespUserAllRating response)
                        {
                            try
                            {
                                if (response.getUserTotalScore() != null)
                                {
                                    // Any ',' or '.' in the formatted number becomes a space, so
                                    // "12,345" is shown as "12 345".
                                    tvTotal1.setText(UtilHelper.convertNumbersToLocale(UtilHelper.ToMoney(response.getUserTotalScore())).replace(',', ' ').replace('.', ' '));
                                }

                                if (response.getUserMonthlyScore() != null)
                                {
                                    tvMonth1.setText(UtilHelper.convertNumbersToLocale(UtilHelper.ToMoney(response.getUserMonthlyScore())).replace(',', ' ').replace('.', ' '));
                                }

                                if (response.getUserWeeklyScore() != null)
                                {
                                    tvWeek1.setText(UtilHelper.convertNumbersToLocale(UtilHelper.ToMoney(response.getUserWeeklyScore())).replace(',', ' ').replace('.', ' '));
                                }
                                if (response.getUserPlace() != null)
                                {
                                    tvRichList1.setText(UtilHelper.convertNumbersToLocale(UtilHelper.ToMoney(response.getUserPlace().intValue())).replace(',', ' ').replace('.', ' '));
                                }
                                else
                                {
                                    findViewById(R.id.llRichList).setVisibility(View.GONE);
                                    findViewById(R.id.llRichListLine).setVisibility(View.GONE);
                                }

                                if (response.getCityPlace() != null)
                                {
                                    tvCity1.setText(UtilHelper.convertNumbersToLocale(UtilHelper.ToMoney(response.getCityPlace().intValue())).replace(',', ' ').replace('.', ' '));
                                }
                                else
                                {
                                    findViewById(R.id.llCity).setVisibility(View.GONE);
                                    findViewById(R.id.llCityLine).setVisibility(View.GONE);
                                }

                                if (response.getUserCount() != null)
                                {
                                    // The separators are replaced inside the number only, before
                                    // String.format. Punctuation in the format string itself is
                                    // kept.
                                    tvRichList2.setText(UtilHelper.convertNumbersToLocale(String.format(getString(R.string.str_total_palyers), UtilHelper.ToMoney(response.getUserCount().intValue()).replace(',', ' ').replace('.', ' '))));
                                }

                                if (response.getCityUserCount() != null)
                                {
                                   tvCity2.setText(UtilHelper.convertNumbersToLocale(String.format(getString(R.string.str_total_palyers), UtilHelper.ToMoney(response.getCityUserCount().intValue()).replace(',', ' ').replace('.', ' '))));
                                }

                                if (response.getFriendPlace() != null)
                                {
                                    tvFriends1.setText(UtilHelper.convertNumbersToLocale(UtilHelper.ToMoney(response.getFriendPlace().intValue())).replace(',', ' ').replace('.', ' '));
                                }
                                else
                                {
                                    findViewById(R.id.llFriends).setVisibility(View.GONE);
                                    findViewById(R.id.llFriendsLine).setVisibility(View.GONE);
                                }

                                if (response.getFriendUserCount() != null)
                                {
                                    tvFriends2.setText(UtilHelper.convertNumbersToLocale(String.format(getString(R.string.str_total_palyers), UtilHelper.ToMoney(response.getFriendUserCount().intValue()).replace(',', ' ').replace('.', ' '))));
                                }

                            } catch (Exception e)
                            {
                            }

                            // This sits outside the try, so the progress bar is hidden even when
                            // filling a field throws.
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    ,
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            UtilHelper.ErrorLog(error.getMessage(), getString(R.string.str_error_tryagain), true);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
            );
        }
        catch (Exception ex)
        {
            UtilHelper.ErrorLog(ex.toString() , getString(R.string.str_error_tryagain), true);
            progressBar.setVisibility(View.GONE);
        }

        // This runs once the request is queued, not when it completes. The event value is
        // listType, an underscore, then the interval's string form.
        trackScreen(listType + "_" + dateInterval.toString());
    }

    /**
     * All three buttons are dimmed first, so that only the one the caller highlights afterwards
     * looks selected.
     */
    public void resetDateIntervalButtons()
    {
        int color = getResources().getColor(R.color.scores_deactive_dateintervalbutton);
        btnWeek.setTextColor(color);
        btnMonth.setTextColor(color);
        btnTotal.setTextColor(color);
        btnWeek.setTypeface(font_deactive);
        btnMonth.setTypeface(font_deactive);
        btnTotal.setTypeface(font_deactive);
    }

    public void onWeekDateInterval(View view)
    {
        trackScreen("buttonWeek");
        resetDateIntervalButtons();
        btnWeek.setTextColor(getResources().getColor(R.color.scores_selected_dateintervalbutton));
        btnWeek.setTypeface(font_active);
        dateInterval = PwmEnumDateInterval.WEEK;

        RefreshList();
    }

    public void onMonthDateInterval(View view)
    {
        trackScreen("buttonMonth");
        resetDateIntervalButtons();
        btnMonth.setTextColor(getResources().getColor(R.color.scores_selected_dateintervalbutton));
        btnMonth.setTypeface(font_active);
        dateInterval = PwmEnumDateInterval.MONTH;

        RefreshList();
    }

    public void onTotalDateInterval(View view)
    {
        trackScreen("buttonYear");
        resetDateIntervalButtons();
        btnTotal.setTextColor(getResources().getColor(R.color.scores_selected_dateintervalbutton));
        btnTotal.setTypeface(font_active);
        dateInterval = PwmEnumDateInterval.TOTAL;

        RefreshList();
    }

    /**
     * Captures the rating panel, scales the share banner to the panel's width, stacks the banner
     * above the panel and hands the result to shareImage.
     */
    public void onShareRating(View view)
    {
        trackScreen("iconShareRating");
        // Create bitmap screen capture
        LinearLayout ratingPanel = findViewById(R.id.llRating);
        // The drawing cache must be enabled before getDrawingCache, or there is no capture to
        // read.
        ratingPanel.setDrawingCacheEnabled(true);
        Bitmap tempBitmap = ratingPanel.getDrawingCache();
        Bitmap bannerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sharebar);
        try
        {
            Canvas canvas = new Canvas(tempBitmap);
            canvas.drawBitmap(tempBitmap, 0, 0, null);
            float scale = 1.0f;
            tempBitmap = Bitmap.createScaledBitmap(tempBitmap, (int) (tempBitmap.getWidth() / scale), (int) (tempBitmap.getHeight() / scale), false);
            // The banner keeps its aspect ratio at the panel's width. A 1080 px panel and a
            // 540x100 banner give a factor of 2.0, so the banner becomes 1080x200.
            float factorW = ((float) tempBitmap.getWidth()) / ((float) bannerBitmap.getWidth());
            int newHeight = (int)(bannerBitmap.getHeight() * factorW);
            int newWidth = (int)(bannerBitmap.getWidth() * factorW);
            bannerBitmap = Bitmap.createScaledBitmap(bannerBitmap, newWidth, newHeight, false);
            tempBitmap = combineImages(bannerBitmap, tempBitmap);
        }
        catch(Exception ex)
        {
            // If any step fails, the capture is shared without the banner.
            Log.i("excep", ex.toString());
        }

        // Sharing happens before the cache is disabled, because the bitmap being written may still
        // be the cache bitmap.
        shareImage(tempBitmap);
        // Not forget the disable the Drawing Catch
        ratingPanel.setDrawingCacheEnabled(false);

    }

    /**
     * Writes the bitmap as cacheDir/images/image.png, replacing the previous share, and offers it
     * through the system chooser. The authority built from the package name plus ".fileprovider"
     * must match a provider declared in the manifest, and that provider's paths must cover the
     * images folder of the cache directory.
     */
    public void shareImage(Bitmap bitmapFinal)
    {
        try
        {
            File imagesDir = new File(this.getCacheDir(), "images");
            imagesDir.mkdirs();
            FileOutputStream fOut = new FileOutputStream(imagesDir + "/image.png");
            // PNG is lossless, so the quality value of 70 has no effect.
            bitmapFinal.compress(Bitmap.CompressFormat.PNG, 70, fOut);
            fOut.close();
            File imageFile = new File(imagesDir, "image.png");

            Uri contentUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".fileprovider", imageFile);

            if (contentUri != null)
            {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp
                // permission
                // for
                // receiving
                // app
                // to
                // read
                // this
                // file
                shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, contentUri);
                this.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
            }
            trackScreen("Share Rating");


        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Stacks top above bottom. The width is the wider of the two and the height is their sum, so
     * 1080x200 over 1080x900 gives 1080x1100. Any area not covered by the narrower image stays
     * transparent.
     */
    public Bitmap combineImages(Bitmap top, Bitmap bottom)
    {
        Bitmap combined = null;
        int width, height = 0;
        if (top.getWidth() > bottom.getWidth())
        {
            width = top.getWidth();
            height = bottom.getHeight() + top.getHeight();
        }
        else
        {
            width = bottom.getWidth();
            height = bottom.getHeight() + top.getHeight();
        }

        combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas comboImage = new Canvas(combined);
        comboImage.drawBitmap(top, 0f, 0f, null);
        comboImage.drawBitmap(bottom, 0f, top.getHeight(), null);
        return combined;
    }

    private void ProcessTab()
    {
        if (ActiveTab == 0)
        {
            onWeekDateInterval(null);
        } else if (ActiveTab == 1)
        {
            onMonthDateInterval(null);
        } else
        {
            onTotalDateInterval(null);
        }
    }

    /**
     * Event categories map "City" to City, or to Location when filterValue is "999", "All" to
     * TopList and "Friend" to Friends. Any other filterType, including the initial empty one,
     * leaves the category empty, giving "screenMyScores_".
     */
    public void trackScreen(String eventValue)
    {
        String type = "";
        if(filterType.equals("City"))
        {
            type =  filterValue.equals("999") ? "Location" : "City";
        }
        else if(filterType.equals("All"))
        {
            type = "TopList";
        }
        else if(filterType.equals("Friend"))
        {
            type = "Friends";
        }
        AppController.getInstance().trackEvent("screenMyScores_"+type,"sMyScore_" + eventValue ,"");
    }
}

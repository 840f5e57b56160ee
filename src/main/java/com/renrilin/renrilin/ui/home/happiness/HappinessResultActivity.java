/*
 * Reads the selfie path, the chosen mood, its score, the note and the earlier check-ins from the
 * intent, lists the earlier ones and uploads the new check-in as a multipart request. On success
 * it fills both mood rows from the server's answer and makes rl_mood visible; the submit button
 * leads on to MyRecomendeActivity. The progress dialog is created before the upload starts and
 * dismissed in either callback. moodIcon turns emotion names from the server into icons, with the
 * content icon for unknown or null names.
 */
package com.renrilin.renrilin.ui.home.happiness;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.mood.HappinessAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.user.HappinessModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.ui.stress.MyRecomendeActivity;
import com.renrilin.renrilin.utils.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the check-in picked on MoodSelectActivity (the selfie, the mood, its score and the note),
 * then shows the user's mood beside the one read from the selfie, above the earlier check-ins.
 */
public class HappinessResultActivity extends PermissionActivity implements HappinessAdapter.OnItemClickListener {
    /**
     * Made visible only once the upload succeeds and both mood rows are filled.
     */
    @BindView(R.id.rl_mood)
    RelativeLayout rl_mood;
    @BindView(R.id.img_mymood)
    ImageView img_mymood;
    @BindView(R.id.txt_mymood)
    TextView txt_mymood;
    @BindView(R.id.img_ourmood)
    ImageView img_ourmood;
    @BindView(R.id.txt_ourmood)
    TextView txt_ourmood;
    @BindView(R.id.mRecyclerViewhappiness)
    RecyclerView mRecyclerViewhappiness;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;

    Dialog mProgressDialog;
    ArrayList<HappinessModal> happinessModalList;
    String imagePath, myemotionType, description;
    /**
     * Score used when the intent carries none; the intent read below uses the same default of 50.
     */
    int myScore = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happiness_result);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // createHappiness needs imagePath and myemotionType, because it builds a File and a text
        // part from them. description may be missing and is then sent as an empty string.
        imagePath = getIntent().getStringExtra("imagePath");
        myemotionType = getIntent().getStringExtra("myemotionType");
        description = getIntent().getStringExtra("description");
        myScore = getIntent().getIntExtra("myScore", 50);
        // The cast expects an ArrayList of HappinessModal; a missing extra gives null, which the
        // check below handles.
        happinessModalList = (ArrayList<HappinessModal>) getIntent().getSerializableExtra("data");

        // A grid with one column shows the check-ins as a single vertical list.
        mRecyclerViewhappiness.setLayoutManager(new GridLayoutManager(this, 1));
        // The list may be missing when MoodSelectActivity was started without one.
        if (happinessModalList != null) {
            // This activity is passed as the item listener, and onItemClick below ignores every
            // tap.
            mRecyclerViewhappiness.setAdapter(new HappinessAdapter(this, happinessModalList, this, 0));
        }
        // The dialog must exist before createHappiness starts, because both of its callbacks
        // dismiss it.
        mProgressDialog = utils.callTransparentDialog(this);
        createHappiness();
    }

    @OnClick({R.id.ll_back, R.id.rl_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_submit:
                // Leads on as MoodTrackerActivity does.
                Intent intent = new Intent(HappinessResultActivity.this, MyRecomendeActivity.class);
                intent.putExtra("pageNo", 1);
                startActivity(intent);
                // Finishing means Back from the recommendations does not come back to this result.
                finish();
                break;
        }
    }

    private void createHappiness() {
        // The selfie is sent as the multipart part named file, under the file's own name.
        File file = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        MediaType text = MediaType.parse("text/plain");
        HashMap<String, RequestBody> data = new HashMap<>();
        // Each text field is its own text/plain part in the same request as the file.
        data.put("userEmotionType", RequestBody.create(text, myemotionType));
        // The score is sent as text, so a myScore of 72 becomes the part "72".
        data.put("userEmotionConfidence", RequestBody.create(text, "" + myScore));
        // A missing note is sent as an empty string, so the part is always present.
        data.put("description", RequestBody.create(text, description == null ? "" : description));
        RestClient.getService1().createHappiness("Bearer " + getUserAuth(), body, data).enqueue(new Callback<HappinessModal>() {
            @Override
            public void onResponse(Call<HappinessModal> call, Response<HappinessModal> response) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    HappinessModal modal = response.body();
                    // Each row shows a name and its score out of 100. For example, HAPPY with 80
                    // becomes "HAPPY 80/100", the user's own mood in the first row and the
                    // server's reading of the selfie in the second.
                    img_mymood.setImageResource(moodIcon(modal.getUserEmotionType()));
                    txt_mymood.setText(modal.getUserEmotionType() + " " + modal.getUserEmotionConfidence() + "/100");
                    img_ourmood.setImageResource(moodIcon(modal.getEmotionType()));
                    txt_ourmood.setText(modal.getEmotionType() + " " + modal.getEmotionConfidence() + "/100");
                    rl_mood.setVisibility(View.VISIBLE);
                } else {
                    try {
                        if (response.code() == 401) {
                            utils.logOut1(HappinessResultActivity.this);
                        } else
                            utils.showToast(HappinessResultActivity.this, response.message());
                    } catch (Exception e) {
                        utils.showToast(HappinessResultActivity.this, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HappinessModal> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(HappinessResultActivity.this, t);
                }
            }
        });
    }

    /**
     * The icons HappinessAdapter shows, for the six moods the user picks from and the labels the
     * selfie reading answers.
     */
    private int moodIcon(String type) {
        // Matching ignores case through toUpperCase, and null becomes an empty string that falls
        // to the default. So "happy" gives ic_bluehappy, while null or "calm" gives
        // ic_bluecontent.
        switch (type == null ? "" : type.toUpperCase()) {
            case "SAD":
            case "ANGRY":
                return R.drawable.ic_bluesad;
            case "BORED":
            case "DISGUSTED":
            case "FEAR":
                return R.drawable.ic_bluebored;
            case "STRESSED":
                return R.drawable.ic_bluestressed;
            case "HAPPY":
                return R.drawable.ic_bluehappy;
            case "EXCITED":
            case "SURPRISED":
                return R.drawable.ic_blueexcited;
            default:
                return R.drawable.ic_bluecontent;
        }
    }

    /**
     * Taps on earlier check-ins have no effect here, as on MoodTrackerActivity.
     */
    @Override
    public void onItemClick(HappinessModal modal, int pos, int tag) {

    }
}

/*
 * Lets the user pick one of six moods, rate it on a slider and add a note, then take a camera
 * photo and pass everything to HappinessResultActivity. onCreate binds the views and calls
 * ClickTabListener, which builds the mood grid, reads the "pageNo" and "data" extras and ties the
 * slider to myScore. Tapping a grid item stores the mood name through onItemClick. On submit with
 * pageNo 1, onClick requires that name before opening the camera-only ImagePicker.
 * onActivityResult then forwards the photo path with the mood, score, note and the received list.
 */
package com.renrilin.renrilin.ui.home.happiness;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.slider.Slider;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.mood.MoodAdapter;
import com.renrilin.renrilin.modal.mood.MoodModal;
import com.renrilin.renrilin.modal.user.HappinessModal;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MoodSelectActivity extends PermissionActivity implements MoodAdapter.OnItemClickListener  {
    @BindView(R.id.txt_good)
    TextView txt_good;

    @BindView(R.id.img_ques)
    ImageView img_ques;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Hands this activity to the adapter, so grid taps come back to onItemClick.
     */
    MoodAdapter.OnItemClickListener listener = this;
    MoodAdapter moodAdapter;
    List<MoodModal> moodModalList;
    AppSettings appSettings;

    @BindView(R.id.daily_slider)
    Slider daily_slider;

    @BindView(R.id.txt_less)
    TextView txt_less;
    @BindView(R.id.txt_high)
    TextView txt_high;
    @BindView(R.id.edt_msg)
    EditText edt_msg;

    UserModal userModal;
    Uri file;
    String fileName;
    /**
     * Starts at 50 to match the slider's initial value, so an untouched slider still sends 50.
     */
    int myScore = 50;
    /**
     * Stays empty until a mood is tapped, and onClick refuses to open the camera while it is
     * empty.
     */
    String myemotionType = "";

    /**
     * Replaced by the "data" extra when pageNo is 1 and passed on unchanged to
     * HappinessResultActivity.
     */
    List<HappinessModal> happinessModalList=new ArrayList<>();
    /**
     * Becomes 1 when the intent has no "pageNo" extra; any other value turns submit into a plain
     * finish.
     */
    int pageNo = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mood_select);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        appSettings = new AppSettings(this);
        userModal = appSettings.getPersonDetail();
        moodModalList = new ArrayList<>();

        // The six moods in grid order; onItemClick later reads back only the pink icon and the
        // name through the getters.
        moodModalList.add(new MoodModal(false, R.drawable.ic_bluesad, getString(R.string.sad), R.drawable.ic_greensad, R.drawable.ic_pinksad));
        moodModalList.add(new MoodModal(false, R.drawable.ic_bluebored, getString(R.string.bored), R.drawable.ic_greenbored, R.drawable.ic_pinkbored));
        moodModalList.add(new MoodModal(false, R.drawable.ic_bluestressed, getString(R.string.stressed), R.drawable.ic_greenstressed, R.drawable.ic_pinkstressed));
        moodModalList.add(new MoodModal(false, R.drawable.ic_bluehappy, getString(R.string.happy), R.drawable.ic_greenhappy, R.drawable.ic_pinkhappy));
        moodModalList.add(new MoodModal(false, R.drawable.ic_blueexcited, getString(R.string.excited), R.drawable.ic_greenexcited, R.drawable.ic_pinkexcited));
        moodModalList.add(new MoodModal(false, R.drawable.ic_bluecontent, getString(R.string.content), R.drawable.ic_greencontent, R.drawable.ic_pinkcontent));

        txt_good.setText(utils.getName(userModal.getName()));
        pageNo = getIntent().getIntExtra("pageNo", 1);
        if (pageNo==1)
        {
            // The extra must be an ArrayList, or this cast throws ClassCastException.
            happinessModalList=(ArrayList<HappinessModal>)getIntent().getSerializableExtra("data");
        }
        // Three columns, so the six moods fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        moodAdapter = new MoodAdapter(this, moodModalList, listener, -1);
        mRecyclerView.setAdapter(moodAdapter);
        // This runs before the change listener is added, so it does not update myScore, which
        // relies on its own initial 50.
        daily_slider.setValue(50);

        // Only logs the value at the start and end of a drag; the score itself is kept by the
        // change listener below.
        daily_slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
                Log.d("aaa", "" + slider.getValue());
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                Log.d("aaa1", "" + slider.getValue());
            }
        });

        daily_slider.addOnChangeListener(new Slider.OnChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
               // Rounds the float value to the nearest int, for example 72.6 becomes 73.
               myScore = Math.round(slider.getValue());
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rl_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_submit:
                // Only the pageNo 1 flow takes a photo; other pages simply close on submit.
                if (pageNo == 1) {
                    // When the permission check returns false, this tap does nothing further here.
                    boolean isPermissionAllow = checkWriteStorageAndCameraPermission(this);
                    if (isPermissionAllow) {
                        if (myemotionType.isEmpty()) {
                            utils.showToast(this, getString(R.string.empty_emotion));

                        } else {
                            ImagePicker.with(this)
                                    .cameraOnly()
                                    .start();
                        }
                    }
                }
                else
                    {
                    finish();
                }
                break;
        }
    }

    /**
     * Replaces the process VM policy with one built from an unconfigured builder before the
     * framework's onCreate runs. The one-argument onCreate above does not do this.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onItemClick(MoodModal modal, int pos, int tag) {

        // Uses the mood name for both slider end labels; for a mood named "Happy", the low end
        // reads "Happy" and the high end reads the very-string plus " Happy".
        img_ques.setImageResource(modal.getPinkImage());
        txt_less.setText(modal.getName());
        txt_high.setText(getString(R.string.very) + " " + modal.getName());
        // The name, not the grid position, is what gets sent on as myemotionType.
        myemotionType = modal.getName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than 100 with RESULT_OK is taken to be the picker's result.
        if (requestCode != 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = data.getData();
                    try {
                        // If the image cannot be read, getBitmap throws IOException, which lands
                        // in the catch and leaves this screen open.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        // The URI's path part is treated as a file path, and that path is what the
                        // result screen receives as "imagePath".
                        File sourceFile = new File(resultUri.getPath());
                        File myFile = new File(sourceFile.getAbsolutePath());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), myFile);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", myFile.getName(), requestFile);
                        Intent intent = new Intent(MoodSelectActivity.this, HappinessResultActivity.class);
                        intent.putExtra("pageNo", 1);
                        intent.putExtra("imagePath", sourceFile.getAbsolutePath());
                        intent.putExtra("myemotionType", myemotionType);
                        intent.putExtra("description", edt_msg.getText().toString());
                        // The cast requires happinessModalList to be an ArrayList so it can travel
                        // as a Serializable extra.
                        intent.putExtra("data", (ArrayList<HappinessModal>) happinessModalList);
                        intent.putExtra("myScore",myScore);
                        startActivity(intent);
                        // Closing here means pressing back on the result screen does not return to
                        // mood selection.
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }
}

/*
 * Shows a three-way language picker and saves the picked index under the "language" key in
 * SPUtils. It then relabels the screen and posts a LanguageEvent on the EventBus so that
 * subscribers can react. initView restores the saved index into the radio group before it attaches
 * the listener. Each later user selection goes from onCheckedChanged into switchLanguage. Index 0
 * maps to Chinese and index 1 to English, and every other value is treated as the third option.
 */
package com.calbedor.xzw.activity.usertb;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.event.LanguageEvent;
import com.calbedor.xzw.utils.ToastFactory;

import org.greenrobot.eventbus.EventBus;

public class UserLanguageSwitchTBActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.main_title_back)
    ImageView mainTitleBack;
    @BindView(R.id.tv_usual_activity_head)
    TextView tvUsualActivityHead;
    @BindView(R.id.radio_zhongwen)
    RadioButton radioZhongwen;
    @BindView(R.id.radio_yingwen)
    RadioButton radioYingwen;
    @BindView(R.id.radio_tb)
    RadioButton radio_tb;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * initView overwrites this from the stored preferences. The default of 2 here matches the
     * fallback passed to getInt. switchLanguage works from its own parameter, not from this field.
     */
    private int language = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_language_tb;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // This listener is attached after the stored choice is restored, so the setChecked call
        // below does not run onCheckedChanged.
        // Any value other than 0 or 1 selects radio_tb, and that includes a missing key, which
        // reads as 2.
        language =  SPUtils.getInstance().getInt("language",2);
        if (language == 0) {
            radioZhongwen.setChecked(true);
        } else if(language == 1){
            radioYingwen.setChecked(true);
        }else{
            radio_tb.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener(this);
    }


    @OnClick(R.id.main_title_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.main_title_back) {
            finish();
        }

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is written before switchLanguage is called, so the choice persists even though
        // the 0 and 1 branches finish the activity. For example, tapping radio_yingwen stores 1,
        // shows a toast, relabels the views, posts "English" and closes the screen. An unknown id
        // falls to the empty default and changes nothing.
        switch (checkedId) {
            case R.id.radio_zhongwen:
                ToastFactory.getToast(activity, "中文").show();
                SPUtils.getInstance().put("language",0);
                //切换到中文
                switchLanguage(0);
                break;
            case R.id.radio_yingwen:
                ToastFactory.getToast(activity, "英文").show();
                SPUtils.getInstance().put("language",1);
                //切换到英文
                switchLanguage(1);
                break;
            case R.id.radio_tb:
                ToastFactory.getToast(activity,"བོད་ཡིག").show();
                SPUtils.getInstance().put("language",2);
                switchLanguage(2);
                break;
            default:
        }

    }
    /**
     * The 0 and 1 branches relabel the views, post the event and then finish. The last branch
     * relabels the views with escaped Unicode strings and posts "Tibetan", but it leaves the
     * screen open.
     */
    private void switchLanguage(int language) {
        if (language == 0) {
            //切换到中文
            tvUsualActivityHead.setText("语言切换");
            radioZhongwen.setText("中文");
            radioYingwen.setText("英文");
            radio_tb.setText("藏文");
            EventBus.getDefault().post(new LanguageEvent("Chinese"));
            finish();
        }else if(language == 1){
            //切换到英文
            tvUsualActivityHead.setText("Language Switch");
            radioZhongwen.setText("Chinese");
            radioYingwen.setText("English");
            radio_tb.setText("Tibetan");
            EventBus.getDefault().post(new LanguageEvent("English"));
            finish();
        }else{
            tvUsualActivityHead.setText("\u0f66\u0f90\u0f51 \u0f55\u0fb2\u0f51 \u0f56\u0f62\u0f97\u0f7a");
            radioZhongwen.setText("\u0f62\u0f92\u0fb1\u0f0b\u0f61\u0f72\u0f42\u0f0b\u0f42\u0f72");
            radioYingwen.setText("\u0f51\u0f56\u0fb1\u0f72\u0f53\u0f0b\u0f61\u0f72\u0f42");
            radio_tb.setText("\u0f56\u0f7c\u0f51\u0f0b\u0f61\u0f72\u0f42");
            EventBus.getDefault().post(new LanguageEvent("Tibetan"));
        }
    }
}

/*
 * Shows a screen for picking one of five interface languages, stored as an int from 0 to 4 under
 * the preference key "language". On open, initView reads the stored value, checks the matching
 * radio button, records it in one of the five flags and labels every option in the active
 * language. onCheckedChanged then saves each new pick, and when a different language had been
 * active it calls switchLanguage. That call relabels the screen, posts a LanguageEvent to the
 * default EventBus, saves the value again and closes the activity.
 */
package com.calbedor.xzw.activity.user;

import android.widget.RadioGroup;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.databinding.UserActivityLanguageBinding;
import com.calbedor.xzw.event.LanguageEvent;
import com.calbedor.xzw.utils.WindowUtils;

import org.greenrobot.eventbus.EventBus;

public class UserLanguageSwitchActivity extends BaseActivity<UserActivityLanguageBinding> implements RadioGroup.OnCheckedChangeListener {


    /**
     * Holds the value read from preferences in initView and is not updated when the user picks a
     * different option.
     */
    private int language = 0;
    /**
     * Only the flag for the language active at open is set true, and onCheckedChanged tests the
     * other four. If the stored value is outside 0 to 4, all five stay false, so a pick is saved
     * but the screen never switches or closes.
     */
    private boolean chineseChecked = false;
    private boolean englishChecked = false;
    private boolean tibetianChecked = false;

    private boolean germanChecked = false;


    private boolean frenchChecked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_language;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        // isReadingMode comes from BaseActivity; when it is true the window alpha is set to 0.5
        // before anything else is shown.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        // The listener is attached before setChecked below, so the initial check also calls
        // onCheckedChanged. That call only writes back the value just read, because the flags it
        // tests are all still false: for 0 and 1 the flag is set after setChecked, and for 2 to 4
        // the flag that was set is not among the ones tested.
        binding.radioGroup.setOnCheckedChangeListener(this);
        // Defaults to 0 (Chinese) when nothing is stored yet.
        language = SPUtils.getInstance().getInt("language", 0);
        // Each branch checks its own radio button and fills the header and all five labels from
        // that language's prefixed string resources through the common_replace format. Every
        // option except the active one gets its own native name appended in parentheses, so a user
        // who cannot read the active language can still find theirs.
        if (language == 0) {
            binding.radioZhongwen.setChecked(true);
            chineseChecked = true;
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.language_switch)));
            binding.radioZhongwen.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.chinese)));
            binding.radioYingwen.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.english)) + "(English)");
            binding.radioTb.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tibetan)) + "(བོད་ཡིག)");
            binding.radioDe.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.german)) + "(Deutsch)");
            binding.radioFr.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.french)) + "(Françai)");
        } else if (language == 1) {
            binding.radioYingwen.setChecked(true);
            englishChecked = true;
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_language_switch)));
            binding.radioZhongwen.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_chinese)) + "(中文)");
            binding.radioYingwen.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_english)));
            binding.radioTb.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_tibetan)) + "(བོད་ཡིག)");
            binding.radioDe.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_german)) + "(Deutsch)");
            binding.radioFr.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_french)) + "(Françai)");
        } else if (language == 2) {
            tibetianChecked = true;
            binding.radioTb.setChecked(true);
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_language_switch)));
            binding.radioZhongwen.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_chinese)) + "(中文)");
            binding.radioYingwen.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_english)) + "(English)");
            binding.radioTb.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_tibetan)));
            binding.radioDe.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_german)) + "(Deutsch)");
            binding.radioFr.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_french)) + "(Françai)");
        } else if (language == 3) {
            germanChecked = true;
            binding.radioDe.setChecked(true);
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_language_switch)));
            binding.radioZhongwen.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_chinese)) + "(中文)");
            binding.radioYingwen.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_english)) + "(English)");
            binding.radioTb.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_tibetan)) + "(བོད་ཡིག)");
            binding.radioDe.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_german)));
            binding.radioFr.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_french)) + "(Françai)");
        } else if (language == 4) {
            frenchChecked = true;
            binding.radioFr.setChecked(true);
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_language_switch)));
            binding.radioZhongwen.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_chinese)) + "(中文)");
            binding.radioYingwen.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_english)) + "(English)");
            binding.radioTb.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_tibetan)) + "(བོད་ཡིག)");
            binding.radioDe.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_german)) + "(Deutsch)");
            binding.radioFr.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_french)));

        }
        // Must run after binding is ready; it only wires the back button.
        onViewClicked();
    }

    public void onViewClicked() {
        // Going back only closes the screen; nothing is saved or posted on this path.
        binding.mainTitleBack.setOnClickListener(v -> finish());
    }

    // Stores the chosen language and switches only if another language was active when the screen opened.
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The value is saved as soon as a button is checked, before the flags decide whether to
        // switch. Picking the language that is already active therefore leaves the stored value
        // unchanged and keeps the screen open.
        if (checkedId == R.id.radio_zhongwen) {
            SPUtils.getInstance().put("language", 0);
            // Example: stored value 1 sets englishChecked, so checking radio_zhongwen saves 0 and
            // calls switchLanguage(0). With stored value 0, only chineseChecked is true, so the
            // same pick does nothing more.
            if (englishChecked || tibetianChecked || germanChecked || frenchChecked) {
                switchLanguage(0);
            }

        } else if (checkedId == R.id.radio_yingwen) {
            SPUtils.getInstance().put("language", 1);
            if (chineseChecked || tibetianChecked || germanChecked || frenchChecked) {
                switchLanguage(1);
            }
        } else if (checkedId == R.id.radio_tb) {
            SPUtils.getInstance().put("language", 2);
            if (chineseChecked || englishChecked || germanChecked || frenchChecked) {
                switchLanguage(2);
            }
        } else if (checkedId == R.id.radio_de) {
            SPUtils.getInstance().put("language", 3);
            if (chineseChecked || englishChecked || tibetianChecked || frenchChecked) {
                switchLanguage(3);
            }
        } else if (checkedId == R.id.radio_fr) {
            SPUtils.getInstance().put("language", 4);
            if (chineseChecked || englishChecked || tibetianChecked || germanChecked) {
                switchLanguage(4);
            }
        }
    }

    /**
     * Takes the same 0 to 4 codes as the preference. Any other value matches no branch and does
     * nothing.
     */
    private void switchLanguage(int position) {
        if (position == 0) {
            // Labels here are literal strings rather than resources. They are visible only until
            // finish takes effect.
            binding.tvUsualActivityHead.setText("语言切换");
            binding.radioZhongwen.setText("中文");
            binding.radioYingwen.setText("英文");
            binding.radioTb.setText("藏文");
            binding.radioDe.setText("德文");
            binding.radioFr.setText("法文");
            // Subscribers elsewhere receive the language name as a string, not the numeric code,
            // so the names posted here must match what they compare against.
            EventBus.getDefault().post(new LanguageEvent("Chinese"));
            // Writes the same value that onCheckedChanged already stored. It goes through the
            // spUtils field rather than SPUtils.getInstance().
            spUtils.put("language", 0);
            // Closing right after posting means the next time the screen opens, initView reads the
            // new value and rebuilds the labels from resources.
            finish();

        } else if (position == 1) {
            binding.tvUsualActivityHead.setText("Language Switch");
            binding.radioZhongwen.setText("Chinese");
            binding.radioYingwen.setText("English");
            binding.radioTb.setText("Tibetan");
            binding.radioDe.setText("German");
            binding.radioFr.setText("French");
            EventBus.getDefault().post(new LanguageEvent("English"));
            spUtils.put("language", 1);
            finish();
        } else if (position == 2) {
            binding.tvUsualActivityHead.setText("སྐད ཕྲད བརྗེ");
            binding.radioZhongwen.setText("རྒྱ་ཡིག་གི");
            binding.radioYingwen.setText("དབྱིན་ཡིག");
            binding.radioTb.setText("བོད་ཡིག");
            binding.radioDe.setText("བོད་ཡིག");
            binding.radioFr.setText("བོད་ཡིག");
            EventBus.getDefault().post(new LanguageEvent("Tibetan"));
            spUtils.put("language", 2);
            finish();
        } else if (position == 3) {
            binding.tvUsualActivityHead.setText("Sprache ändern");
            binding.radioZhongwen.setText("Chinesisch");
            binding.radioYingwen.setText("Englisch");
            binding.radioTb.setText("Tibetische");
            binding.radioDe.setText("Deutsch");
            binding.radioFr.setText("Französisch");
            EventBus.getDefault().post(new LanguageEvent("German"));
            spUtils.put("language", 3);
            finish();
        } else if (position == 4) {
            binding.tvUsualActivityHead.setText("Changer la langue");
            binding.radioZhongwen.setText("Chinois");
            binding.radioYingwen.setText("Anglais");
            binding.radioTb.setText("Tibétain");
            binding.radioDe.setText("Allemand");
            binding.radioFr.setText("Français");
            EventBus.getDefault().post(new LanguageEvent("French"));
            spUtils.put("language", 4);
            // Each branch ends the same way: relabel, post, save, finish.
            finish();
        }
    }
}

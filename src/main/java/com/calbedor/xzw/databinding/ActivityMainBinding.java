/*
 * Binds the activity_main layout: a FrameLayout, five RadioGroups and nineteen RadioButtons under
 * a LinearLayout root that is also exposed as llMain. Callers inflate the layout or hand an
 * existing tree to bind. bind resolves the FrameLayout, takes the root itself for llMain, then
 * looks up each RadioGroup and RadioButton by id in a fixed order. The binding is created only
 * when all twenty-five lookups succeed; the first absent id aborts with an exception naming it.
 * Nothing here links a button to a group or chooses which group is shown; the binding only hands
 * out references.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout without fragment_group is reported before any radio view
   * is checked.
   */
  @NonNull
  public final FrameLayout fragmentGroup;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llMain;

  /**
   * Five RadioGroups with the suffixes none, De, En, Fr and Tibetan. Each is found directly from
   * the root, so bind does not require any particular button to sit inside any particular group.
   */
  @NonNull
  public final RadioGroup radioContainer;

  @NonNull
  public final RadioGroup radioContainerDe;

  @NonNull
  public final RadioGroup radioContainerEn;

  @NonNull
  public final RadioGroup radioContainerFr;

  @NonNull
  public final RadioGroup radioContainerTibetan;

  /**
   * The nineteen RadioButton fields follow, one per id in the layout. Each is bound separately, so
   * the layout must contain every one of them even if only some are shown.
   */
  @NonNull
  public final RadioButton radioMainFootCultureTibetan;

  @NonNull
  public final RadioButton radioMainFootHome;

  @NonNull
  public final RadioButton radioMainFootHomeDe;

  @NonNull
  public final RadioButton radioMainFootHomeEn;

  @NonNull
  public final RadioButton radioMainFootHomeFr;

  @NonNull
  public final RadioButton radioMainFootHomeTibetan;

  @NonNull
  public final RadioButton radioMainFootMagazine;

  @NonNull
  public final RadioButton radioMainFootMagazineTibetan;

  @NonNull
  public final RadioButton radioMainFootMine;

  @NonNull
  public final RadioButton radioMainFootMineDe;

  @NonNull
  public final RadioButton radioMainFootMineEn;

  @NonNull
  public final RadioButton radioMainFootMineFr;

  @NonNull
  public final RadioButton radioMainFootMineTibetan;

  @NonNull
  public final RadioButton radioMainFootMyNews;

  @NonNull
  public final RadioButton radioMainFootMyNewsDe;

  @NonNull
  public final RadioButton radioMainFootMyNewsFr;

  @NonNull
  public final RadioButton radioMainFootPic;

  @NonNull
  public final RadioButton radioMainFootVideo;

  @NonNull
  public final RadioButton radioMainFootVisionTibetan;

  /**
   * Private, so instances only come from bind, which passes views it has already checked for null;
   * rootView and llMain arrive as the same instance.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentGroup,
      @NonNull LinearLayout llMain, @NonNull RadioGroup radioContainer,
      @NonNull RadioGroup radioContainerDe, @NonNull RadioGroup radioContainerEn,
      @NonNull RadioGroup radioContainerFr, @NonNull RadioGroup radioContainerTibetan,
      @NonNull RadioButton radioMainFootCultureTibetan, @NonNull RadioButton radioMainFootHome,
      @NonNull RadioButton radioMainFootHomeDe, @NonNull RadioButton radioMainFootHomeEn,
      @NonNull RadioButton radioMainFootHomeFr, @NonNull RadioButton radioMainFootHomeTibetan,
      @NonNull RadioButton radioMainFootMagazine,
      @NonNull RadioButton radioMainFootMagazineTibetan, @NonNull RadioButton radioMainFootMine,
      @NonNull RadioButton radioMainFootMineDe, @NonNull RadioButton radioMainFootMineEn,
      @NonNull RadioButton radioMainFootMineFr, @NonNull RadioButton radioMainFootMineTibetan,
      @NonNull RadioButton radioMainFootMyNews, @NonNull RadioButton radioMainFootMyNewsDe,
      @NonNull RadioButton radioMainFootMyNewsFr, @NonNull RadioButton radioMainFootPic,
      @NonNull RadioButton radioMainFootVideo,
      @NonNull RadioButton radioMainFootVisionTibetan) {
    this.rootView = rootView;
    this.fragmentGroup = fragmentGroup;
    this.llMain = llMain;
    this.radioContainer = radioContainer;
    this.radioContainerDe = radioContainerDe;
    this.radioContainerEn = radioContainerEn;
    this.radioContainerFr = radioContainerFr;
    this.radioContainerTibetan = radioContainerTibetan;
    this.radioMainFootCultureTibetan = radioMainFootCultureTibetan;
    this.radioMainFootHome = radioMainFootHome;
    this.radioMainFootHomeDe = radioMainFootHomeDe;
    this.radioMainFootHomeEn = radioMainFootHomeEn;
    this.radioMainFootHomeFr = radioMainFootHomeFr;
    this.radioMainFootHomeTibetan = radioMainFootHomeTibetan;
    this.radioMainFootMagazine = radioMainFootMagazine;
    this.radioMainFootMagazineTibetan = radioMainFootMagazineTibetan;
    this.radioMainFootMine = radioMainFootMine;
    this.radioMainFootMineDe = radioMainFootMineDe;
    this.radioMainFootMineEn = radioMainFootMineEn;
    this.radioMainFootMineFr = radioMainFootMineFr;
    this.radioMainFootMineTibetan = radioMainFootMineTibetan;
    this.radioMainFootMyNews = radioMainFootMyNews;
    this.radioMainFootMyNewsDe = radioMainFootMyNewsDe;
    this.radioMainFootMyNewsFr = radioMainFootMyNewsFr;
    this.radioMainFootPic = radioMainFootPic;
    this.radioMainFootVideo = radioMainFootVideo;
    this.radioMainFootVisionTibetan = radioMainFootVisionTibetan;
  }

  /**
   * Returns the exact view bind received, so getRoot() == llMain always holds for a binding built
   * here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; attaching happens only through the addView
    // below. Passing attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so when a break happens id still names the
      // view that was not found.
      id = R.id.fragment_group;
      FrameLayout fragmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroup == null) {
        break missingId;
      }

      // The root is cast at this point, before the radio lookups, so a root that is not a
      // LinearLayout fails with ClassCastException even when every radio view exists. Later files
      // cast only at the end.
      LinearLayout llMain = (LinearLayout) rootView;

      // The five RadioGroups are checked in the order radio_container, de, en, fr, tibetan.
      id = R.id.radio_container;
      RadioGroup radioContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioContainer == null) {
        break missingId;
      }

      id = R.id.radio_container_de;
      RadioGroup radioContainerDe = ViewBindings.findChildViewById(rootView, id);
      if (radioContainerDe == null) {
        break missingId;
      }

      id = R.id.radio_container_en;
      RadioGroup radioContainerEn = ViewBindings.findChildViewById(rootView, id);
      if (radioContainerEn == null) {
        break missingId;
      }

      id = R.id.radio_container_fr;
      RadioGroup radioContainerFr = ViewBindings.findChildViewById(rootView, id);
      if (radioContainerFr == null) {
        break missingId;
      }

      id = R.id.radio_container_tibetan;
      RadioGroup radioContainerTibetan = ViewBindings.findChildViewById(rootView, id);
      if (radioContainerTibetan == null) {
        break missingId;
      }

      // These R names keep a capital T, as in radio_main_foot_culture_Tibetan. Changing the case
      // of such an id in the layout requires the same change here, or this reference will not
      // compile.
      id = R.id.radio_main_foot_culture_Tibetan;
      RadioButton radioMainFootCultureTibetan = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootCultureTibetan == null) {
        break missingId;
      }

      // The RadioButtons are looked up in field order. For a layout missing both home and mine,
      // the message names home, because home comes first.
      id = R.id.radio_main_foot_home;
      RadioButton radioMainFootHome = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootHome == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_home_de;
      RadioButton radioMainFootHomeDe = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootHomeDe == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_home_en;
      RadioButton radioMainFootHomeEn = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootHomeEn == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_home_fr;
      RadioButton radioMainFootHomeFr = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootHomeFr == null) {
        break missingId;
      }

      // Looked up with the other buttons from the root, not from radioContainerTibetan, so its
      // parent group is not checked.
      id = R.id.radio_main_foot_home_Tibetan;
      RadioButton radioMainFootHomeTibetan = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootHomeTibetan == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_magazine;
      RadioButton radioMainFootMagazine = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootMagazine == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_magazine_Tibetan;
      RadioButton radioMainFootMagazineTibetan = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootMagazineTibetan == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_mine;
      RadioButton radioMainFootMine = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootMine == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_mine_de;
      RadioButton radioMainFootMineDe = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootMineDe == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_mine_en;
      RadioButton radioMainFootMineEn = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootMineEn == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_mine_fr;
      RadioButton radioMainFootMineFr = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootMineFr == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_mine_Tibetan;
      RadioButton radioMainFootMineTibetan = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootMineTibetan == null) {
        break missingId;
      }

      // The my_news buttons exist only with no suffix, de and fr, so this family has no en or
      // Tibetan variant to check.
      id = R.id.radio_main_foot_my_news;
      RadioButton radioMainFootMyNews = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootMyNews == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_my_news_de;
      RadioButton radioMainFootMyNewsDe = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootMyNewsDe == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_my_news_fr;
      RadioButton radioMainFootMyNewsFr = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootMyNewsFr == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_pic;
      RadioButton radioMainFootPic = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootPic == null) {
        break missingId;
      }

      id = R.id.radio_main_foot_video;
      RadioButton radioMainFootVideo = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootVideo == null) {
        break missingId;
      }

      // The last lookup, so this id appears in an error only when all twenty-four earlier views
      // are present.
      id = R.id.radio_main_foot_vision_Tibetan;
      RadioButton radioMainFootVisionTibetan = ViewBindings.findChildViewById(rootView, id);
      if (radioMainFootVisionTibetan == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. Adding a view means extending the fields,
      // the constructor and this call together, in matching positions.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentGroup, llMain, radioContainer,
          radioContainerDe, radioContainerEn, radioContainerFr, radioContainerTibetan,
          radioMainFootCultureTibetan, radioMainFootHome, radioMainFootHomeDe, radioMainFootHomeEn,
          radioMainFootHomeFr, radioMainFootHomeTibetan, radioMainFootMagazine,
          radioMainFootMagazineTibetan, radioMainFootMine, radioMainFootMineDe, radioMainFootMineEn,
          radioMainFootMineFr, radioMainFootMineTibetan, radioMainFootMyNews,
          radioMainFootMyNewsDe, radioMainFootMyNewsFr, radioMainFootPic, radioMainFootVideo,
          radioMainFootVisionTibetan);
    }
    // Reached only through a break from the labeled block; the successful path has already
    // returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

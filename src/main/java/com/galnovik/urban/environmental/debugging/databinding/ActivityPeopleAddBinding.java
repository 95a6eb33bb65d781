/*
 * Connects the activity_people_add layout to eighteen typed view fields under a LinearLayout root:
 * eight EditText inputs, seven SettingBar rows, a NestedScrollView, a RecyclerView and a TextView.
 * Both inflate overloads end in bind, and bind can also be used on a tree built elsewhere. bind
 * resolves the ids one after another and builds the object only when none of them is null. A
 * missing id stops the lookups at that point and is reported by resource name in a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.SettingBar;

/**
 * Holds direct references to the views, so the whole tree stays reachable for as long as this
 * object is.
 */
public final class ActivityPeopleAddBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddPeopleAtitle;

  @NonNull
  public final EditText etAddPeopleCsyxjxnx;

  @NonNull
  public final EditText etAddPeopleElevel;

  @NonNull
  public final EditText etAddPeopleIncome;

  @NonNull
  public final EditText etAddPeopleName;

  @NonNull
  public final EditText etAddPeoplePhone;

  @NonNull
  public final EditText etAddPeopleTsjzsl;

  @NonNull
  public final EditText etAddPeopleZc;

  @NonNull
  public final NestedScrollView nsvAddPeople;

  /**
   * Only the view itself is bound here; any adapter or layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView rcvAddPeopleWorkHistory;

  @NonNull
  public final SettingBar sbAddPeopleCondition;

  @NonNull
  public final SettingBar sbAddPeopleDob;

  @NonNull
  public final SettingBar sbAddPeopleEducation;

  @NonNull
  public final SettingBar sbAddPeopleNativeplace;

  @NonNull
  public final SettingBar sbAddPeopleSex;

  @NonNull
  public final SettingBar sbAddPeopleType;

  @NonNull
  public final SettingBar sbAddPeopleWorkyear;

  @NonNull
  public final TextView tvAddPeopleAddWordhistory;

  /**
   * Argument order matches field order. Since the constructor is private, bind's null checks are
   * the only guard on these values.
   */
  private ActivityPeopleAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddPeopleAtitle, @NonNull EditText etAddPeopleCsyxjxnx,
      @NonNull EditText etAddPeopleElevel, @NonNull EditText etAddPeopleIncome,
      @NonNull EditText etAddPeopleName, @NonNull EditText etAddPeoplePhone,
      @NonNull EditText etAddPeopleTsjzsl, @NonNull EditText etAddPeopleZc,
      @NonNull NestedScrollView nsvAddPeople, @NonNull RecyclerView rcvAddPeopleWorkHistory,
      @NonNull SettingBar sbAddPeopleCondition, @NonNull SettingBar sbAddPeopleDob,
      @NonNull SettingBar sbAddPeopleEducation, @NonNull SettingBar sbAddPeopleNativeplace,
      @NonNull SettingBar sbAddPeopleSex, @NonNull SettingBar sbAddPeopleType,
      @NonNull SettingBar sbAddPeopleWorkyear, @NonNull TextView tvAddPeopleAddWordhistory) {
    this.rootView = rootView;
    this.etAddPeopleAtitle = etAddPeopleAtitle;
    this.etAddPeopleCsyxjxnx = etAddPeopleCsyxjxnx;
    this.etAddPeopleElevel = etAddPeopleElevel;
    this.etAddPeopleIncome = etAddPeopleIncome;
    this.etAddPeopleName = etAddPeopleName;
    this.etAddPeoplePhone = etAddPeoplePhone;
    this.etAddPeopleTsjzsl = etAddPeopleTsjzsl;
    this.etAddPeopleZc = etAddPeopleZc;
    this.nsvAddPeople = nsvAddPeople;
    this.rcvAddPeopleWorkHistory = rcvAddPeopleWorkHistory;
    this.sbAddPeopleCondition = sbAddPeopleCondition;
    this.sbAddPeopleDob = sbAddPeopleDob;
    this.sbAddPeopleEducation = sbAddPeopleEducation;
    this.sbAddPeopleNativeplace = sbAddPeopleNativeplace;
    this.sbAddPeopleSex = sbAddPeopleSex;
    this.sbAddPeopleType = sbAddPeopleType;
    this.sbAddPeopleWorkyear = sbAddPeopleWorkyear;
    this.tvAddPeopleAddWordhistory = tvAddPeopleAddWordhistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for callers with no container; it behaves the same as passing a null parent and
   * false.
   */
  @NonNull
  public static ActivityPeopleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the view to parent by hand when asked, so the returned
   * binding wraps the layout's own root, which bind casts to LinearLayout. A null parent with
   * attachToParent true throws at addView before bind runs.
   */
  @NonNull
  public static ActivityPeopleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater give the root LayoutParams of
    // the parent's kind.
    View root = inflater.inflate(R.layout.activity_people_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in declaration order, so the reported id is the first missing one in that
   * order. For example, with both et_add_people_phone and sb_add_people_sex gone, only the phone
   * field is named.
   */
  @NonNull
  public static ActivityPeopleAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_add_people_atitle;
      EditText etAddPeopleAtitle = ViewBindings.findChildViewById(rootView, id);
      if (etAddPeopleAtitle == null) {
        break missingId;
      }

      id = R.id.et_add_people_csyxjxnx;
      EditText etAddPeopleCsyxjxnx = ViewBindings.findChildViewById(rootView, id);
      if (etAddPeopleCsyxjxnx == null) {
        break missingId;
      }

      id = R.id.et_add_people_elevel;
      EditText etAddPeopleElevel = ViewBindings.findChildViewById(rootView, id);
      if (etAddPeopleElevel == null) {
        break missingId;
      }

      id = R.id.et_add_people_income;
      EditText etAddPeopleIncome = ViewBindings.findChildViewById(rootView, id);
      if (etAddPeopleIncome == null) {
        break missingId;
      }

      id = R.id.et_add_people_name;
      EditText etAddPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (etAddPeopleName == null) {
        break missingId;
      }

      id = R.id.et_add_people_phone;
      EditText etAddPeoplePhone = ViewBindings.findChildViewById(rootView, id);
      if (etAddPeoplePhone == null) {
        break missingId;
      }

      id = R.id.et_add_people_tsjzsl;
      EditText etAddPeopleTsjzsl = ViewBindings.findChildViewById(rootView, id);
      if (etAddPeopleTsjzsl == null) {
        break missingId;
      }

      id = R.id.et_add_people_zc;
      EditText etAddPeopleZc = ViewBindings.findChildViewById(rootView, id);
      if (etAddPeopleZc == null) {
        break missingId;
      }

      // The scroll view is looked up like any other child; views nested inside it are still found,
      // because the lookups search all descendants of the root.
      id = R.id.nsv_add_people;
      NestedScrollView nsvAddPeople = ViewBindings.findChildViewById(rootView, id);
      if (nsvAddPeople == null) {
        break missingId;
      }

      id = R.id.rcv_add_people_work_history;
      RecyclerView rcvAddPeopleWorkHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvAddPeopleWorkHistory == null) {
        break missingId;
      }

      id = R.id.sb_add_people_condition;
      SettingBar sbAddPeopleCondition = ViewBindings.findChildViewById(rootView, id);
      if (sbAddPeopleCondition == null) {
        break missingId;
      }

      id = R.id.sb_add_people_dob;
      SettingBar sbAddPeopleDob = ViewBindings.findChildViewById(rootView, id);
      if (sbAddPeopleDob == null) {
        break missingId;
      }

      id = R.id.sb_add_people_education;
      SettingBar sbAddPeopleEducation = ViewBindings.findChildViewById(rootView, id);
      if (sbAddPeopleEducation == null) {
        break missingId;
      }

      id = R.id.sb_add_people_nativeplace;
      SettingBar sbAddPeopleNativeplace = ViewBindings.findChildViewById(rootView, id);
      if (sbAddPeopleNativeplace == null) {
        break missingId;
      }

      id = R.id.sb_add_people_sex;
      SettingBar sbAddPeopleSex = ViewBindings.findChildViewById(rootView, id);
      if (sbAddPeopleSex == null) {
        break missingId;
      }

      id = R.id.sb_add_people_type;
      SettingBar sbAddPeopleType = ViewBindings.findChildViewById(rootView, id);
      if (sbAddPeopleType == null) {
        break missingId;
      }

      id = R.id.sb_add_people_workyear;
      SettingBar sbAddPeopleWorkyear = ViewBindings.findChildViewById(rootView, id);
      if (sbAddPeopleWorkyear == null) {
        break missingId;
      }

      id = R.id.tv_add_people_add_wordhistory;
      TextView tvAddPeopleAddWordhistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPeopleAddWordhistory == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. From here, the LinearLayout cast is
      // the only remaining way for bind to fail.
      return new ActivityPeopleAddBinding((LinearLayout) rootView, etAddPeopleAtitle,
          etAddPeopleCsyxjxnx, etAddPeopleElevel, etAddPeopleIncome, etAddPeopleName,
          etAddPeoplePhone, etAddPeopleTsjzsl, etAddPeopleZc, nsvAddPeople, rcvAddPeopleWorkHistory,
          sbAddPeopleCondition, sbAddPeopleDob, sbAddPeopleEducation, sbAddPeopleNativeplace,
          sbAddPeopleSex, sbAddPeopleType, sbAddPeopleWorkyear, tvAddPeopleAddWordhistory);
    }
    // id still holds the value set just before the failed lookup. getResourceName expands it to
    // package:id/name, so a layout lacking tv_add_people_add_wordhistory produces a message ending
    // in id/tv_add_people_add_wordhistory.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the mismatch shows up as soon as bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

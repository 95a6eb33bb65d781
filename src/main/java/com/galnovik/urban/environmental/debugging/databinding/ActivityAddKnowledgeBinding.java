/*
 * Wraps an inflated activity_add_knowledge layout and gives typed, non-null references to its
 * LinearLayout root and thirteen views inside it, several of them library widgets. Either inflate
 * overload ends in bind, which can also be called on a view tree that is already inflated. bind
 * looks each view up in declaration order and passes all of them to the private constructor. If
 * any lookup fails, bind throws instead of returning, so a binding never exists with an unset
 * field. After construction the fields are final and the object holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.mcxtzhang.indexlib.view.VoiceContainerView;
import com.ts.widget.SettingBar;

/**
 * A view binding class for the layout file {@code activity_add_knowledge.xml}.
 *
 * <p>This class provides type-safe access to each view ID in the corresponding layout file.
 *
 * <p>Generated classes implement the {@link ViewBinding} interface and provide an instance method
 * {@code getRoot()} to retrieve the root view.
 *
 * <pre>{@code
 * ActivityAddKnowledgeBinding binding = ActivityAddKnowledgeBinding.inflate(layoutInflater);
 * View rootView = binding.getRoot();
 *
 * // Access views using the binding object
 * binding.etAddKnowledgeAccidentName.setText("Hello, World!");
 * }</pre>
 *
 * @see ViewBinding
 * @see android.view.View
 * @see android.view.ViewGroup
 * @see android.view.LayoutInflater
 *
 * @see ActivityAddKnowledgeBinding#inflate(LayoutInflater)
 * @see ActivityAddKnowledgeBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class ActivityAddKnowledgeBinding implements ViewBinding {
  /**
   * getRoot returns this root as a LinearLayout, so callers need no cast; the layout's top-level
   * view must be a LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddKnowledgeAccidentName;

  @NonNull
  public final EditText etAddKnowledgeFactory;

  @NonNull
  public final EditText etAddKnowledgeMethod;

  @NonNull
  public final ImageSelectView isvAddKnowledge;

  @NonNull
  public final SettingBar sbAddKnowledgeDot;

  @NonNull
  public final SettingBar sbAddKnowledgeMjor;

  @NonNull
  public final SettingBar sbAddKnowledgeProject;

  @NonNull
  public final SettingBar sbAddKnowledgeTime;

  @NonNull
  public final TextView tvAddKnowledgeAccidentNameVoice;

  @NonNull
  public final TextView tvAddKnowledgeFactory;

  @NonNull
  public final TextView tvAddKnowledgeMethodVoice;

  @NonNull
  public final VoiceContainerView vcDebugSystemAddKnowledge;

  @NonNull
  public final VoiceContainerView vcDebugSystemMethodAddKnowledge;

  /**
   * Private so that instances come only from bind, which supplies the thirteen views in the same
   * order as this parameter list. Swapping two parameters of the same type, such as two EditTexts
   * or two SettingBars, would still compile and would swap the fields.
   */
  private ActivityAddKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddKnowledgeAccidentName, @NonNull EditText etAddKnowledgeFactory,
      @NonNull EditText etAddKnowledgeMethod, @NonNull ImageSelectView isvAddKnowledge,
      @NonNull SettingBar sbAddKnowledgeDot, @NonNull SettingBar sbAddKnowledgeMjor,
      @NonNull SettingBar sbAddKnowledgeProject, @NonNull SettingBar sbAddKnowledgeTime,
      @NonNull TextView tvAddKnowledgeAccidentNameVoice, @NonNull TextView tvAddKnowledgeFactory,
      @NonNull TextView tvAddKnowledgeMethodVoice,
      @NonNull VoiceContainerView vcDebugSystemAddKnowledge,
      @NonNull VoiceContainerView vcDebugSystemMethodAddKnowledge) {
    this.rootView = rootView;
    this.etAddKnowledgeAccidentName = etAddKnowledgeAccidentName;
    this.etAddKnowledgeFactory = etAddKnowledgeFactory;
    this.etAddKnowledgeMethod = etAddKnowledgeMethod;
    this.isvAddKnowledge = isvAddKnowledge;
    this.sbAddKnowledgeDot = sbAddKnowledgeDot;
    this.sbAddKnowledgeMjor = sbAddKnowledgeMjor;
    this.sbAddKnowledgeProject = sbAddKnowledgeProject;
    this.sbAddKnowledgeTime = sbAddKnowledgeTime;
    this.tvAddKnowledgeAccidentNameVoice = tvAddKnowledgeAccidentNameVoice;
    this.tvAddKnowledgeFactory = tvAddKnowledgeFactory;
    this.tvAddKnowledgeMethodVoice = tvAddKnowledgeMethodVoice;
    this.vcDebugSystemAddKnowledge = vcDebugSystemAddKnowledge;
    this.vcDebugSystemMethodAddKnowledge = vcDebugSystemMethodAddKnowledge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than parent, and bind
    // needs that root; a true flag would return parent instead.
    View root = inflater.inflate(R.layout.activity_add_knowledge, parent, false);
    // addView is called on parent without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddKnowledgeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // The lookups run in declaration order and stop at the first null. A view is checked only once
    // every view before it was found, so a layout missing both et_add_knowledge_method and
    // sb_add_knowledge_time reports only et_add_knowledge_method.
    missingId: {
      id = R.id.et_add_knowledge_accident_name;
      // findChildViewById is generic, so the found view is cast to the local variable's type. A
      // view with this ID but another class throws ClassCastException rather than breaking out.
      EditText etAddKnowledgeAccidentName = ViewBindings.findChildViewById(rootView, id);
      if (etAddKnowledgeAccidentName == null) {
        break missingId;
      }

      id = R.id.et_add_knowledge_factory;
      EditText etAddKnowledgeFactory = ViewBindings.findChildViewById(rootView, id);
      if (etAddKnowledgeFactory == null) {
        break missingId;
      }

      id = R.id.et_add_knowledge_method;
      EditText etAddKnowledgeMethod = ViewBindings.findChildViewById(rootView, id);
      if (etAddKnowledgeMethod == null) {
        break missingId;
      }

      id = R.id.isv_add_knowledge;
      ImageSelectView isvAddKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (isvAddKnowledge == null) {
        break missingId;
      }

      id = R.id.sb_add_knowledge_dot;
      SettingBar sbAddKnowledgeDot = ViewBindings.findChildViewById(rootView, id);
      if (sbAddKnowledgeDot == null) {
        break missingId;
      }

      id = R.id.sb_add_knowledge_mjor;
      SettingBar sbAddKnowledgeMjor = ViewBindings.findChildViewById(rootView, id);
      if (sbAddKnowledgeMjor == null) {
        break missingId;
      }

      id = R.id.sb_add_knowledge_project;
      SettingBar sbAddKnowledgeProject = ViewBindings.findChildViewById(rootView, id);
      if (sbAddKnowledgeProject == null) {
        break missingId;
      }

      id = R.id.sb_add_knowledge_time;
      SettingBar sbAddKnowledgeTime = ViewBindings.findChildViewById(rootView, id);
      if (sbAddKnowledgeTime == null) {
        break missingId;
      }

      id = R.id.tv_add_knowledge_accident_name_voice;
      TextView tvAddKnowledgeAccidentNameVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKnowledgeAccidentNameVoice == null) {
        break missingId;
      }

      id = R.id.tv_add_knowledge_factory;
      TextView tvAddKnowledgeFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKnowledgeFactory == null) {
        break missingId;
      }

      id = R.id.tv_add_knowledge_method_voice;
      TextView tvAddKnowledgeMethodVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKnowledgeMethodVoice == null) {
        break missingId;
      }

      id = R.id.vc_debug_system_add_knowledge;
      VoiceContainerView vcDebugSystemAddKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (vcDebugSystemAddKnowledge == null) {
        break missingId;
      }

      id = R.id.vc_debug_system_method_add_knowledge;
      VoiceContainerView vcDebugSystemMethodAddKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (vcDebugSystemMethodAddKnowledge == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires rootView to be a
      // LinearLayout.
      return new ActivityAddKnowledgeBinding((LinearLayout) rootView, etAddKnowledgeAccidentName,
          etAddKnowledgeFactory, etAddKnowledgeMethod, isvAddKnowledge, sbAddKnowledgeDot,
          sbAddKnowledgeMjor, sbAddKnowledgeProject, sbAddKnowledgeTime,
          tvAddKnowledgeAccidentNameVoice, tvAddKnowledgeFactory, tvAddKnowledgeMethodVoice,
          vcDebugSystemAddKnowledge, vcDebugSystemMethodAddKnowledge);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the missing
    // view. It throws Resources.NotFoundException if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, never returned as
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

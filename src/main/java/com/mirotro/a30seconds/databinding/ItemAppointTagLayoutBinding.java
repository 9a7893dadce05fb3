/*
 * Binds the item_appoint_tag_layout views inside an existing container: three RecyclerViews
 * exposed as cognizantList, targetList and timeList. Unlike the other bindings, this one has no
 * detached inflate. The layout is inflated straight into parent, and the binding's root is that
 * parent, not a view of the layout.
 */
package com.mirotro.a30seconds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirotro.a30seconds.R;

public final class ItemAppointTagLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView cognizantList;

  @NonNull
  public final RecyclerView targetList;

  @NonNull
  public final RecyclerView timeList;

  private ItemAppointTagLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView cognizantList, @NonNull RecyclerView targetList,
      @NonNull RecyclerView timeList) {
    this.rootView = rootView;
    this.cognizantList = cognizantList;
    this.targetList = targetList;
    this.timeList = timeList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs before inflation, so a null parent fails with a message naming the argument
    // rather than failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the lookups in bind
    // search parent's whole subtree.
    inflater.inflate(R.layout.item_appoint_tag_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAppointTagLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cognizant_list;
      RecyclerView cognizantList = rootView.findViewById(id);
      if (cognizantList == null) {
        break missingId;
      }

      id = R.id.target_list;
      RecyclerView targetList = rootView.findViewById(id);
      if (targetList == null) {
        break missingId;
      }

      id = R.id.time_list;
      RecyclerView timeList = rootView.findViewById(id);
      if (timeList == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any container type is accepted here.
      return new ItemAppointTagLayoutBinding(rootView, cognizantList, targetList, timeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

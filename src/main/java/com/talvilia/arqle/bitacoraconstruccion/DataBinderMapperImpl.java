/*
 * Answers layout-id and tag-name lookups from tables that start empty. As shown, the binding
 * lookups return null and the name lookup returns 0 unless a tag is added to nameToId. a() returns
 * a list of two other mapper instances.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import n0.n.b;
import n0.n.c;

public class DataBinderMapperImpl extends b {

  /**
   * Built with capacity zero and given no entries in these files, so get() returns the default 0
   * for any layout id and the tag checks below are skipped.
   */
  public static final SparseIntArray emptyIdMap = new SparseIntArray(0);

  @Override
  public List<b> a() {
    ArrayList<b> result = new ArrayList<b>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new gun0912.tedimagepicker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(c bindingComponent, View view, int layoutId) {
    int localizedLayoutId = emptyIdMap.get(layoutId);
    // Only a positive mapped id triggers the tag check. With 0, the method goes straight to
    // returning null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(c bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = emptyIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int d(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same value a null tag gets.
    Integer tmpVal = IdLookup.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class IdLookup {
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(0);
  }
}

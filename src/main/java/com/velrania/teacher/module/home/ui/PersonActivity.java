/*
 * Shows a PersonFragment, created with argument 1, in the fly_content container of the
 * activity_person layout, under an immersive status bar.
 */
package com.velrania.teacher.module.home.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.R;
import com.velrania.teacher.base.XybActivity;

public class PersonActivity extends XybActivity implements RequestTag {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_person);
    ButterKnife.bind(this);
    setImmersiveStatusBar(true, false, -1);
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();
    // Because this replaces rather than adds, under the tag "person", the container holds one
    // fragment even when onCreate runs again.
    transaction.replace(R.id.fly_content, PersonFragment.newInstance(1),"person");
    transaction.commit();
  }
}

/*
 * Callbacks a blog-marking screen implements: initView receives a BlogDetailVO, selectReturn and
 * selectMarking take no arguments.
 */
package com.velrania.teacher.module.blog_marking.ui;

import com.dorvabex.base.view.RequestTag;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;

public interface BlogMarkingView extends RequestTag {

  void initView(BlogDetailVO blogDetailVO);

  void selectReturn();

  void selectMarking();
}

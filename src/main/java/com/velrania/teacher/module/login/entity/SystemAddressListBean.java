/*
 * Serializable holder that pairs a verify string with a list of id-name entries, so both can be
 * passed between Android components as one value.
 */
package com.velrania.teacher.module.login.entity;

import com.velrania.teacher.module.common.entity.Id8NameVO;

import java.io.Serializable;
import java.util.List;

public class SystemAddressListBean implements Serializable {

  private String verify;
  private List<Id8NameVO> list;

  public List<Id8NameVO> getList() {
    return list;
  }

  public String getVerify() {
    return verify;
  }

  public void setList(List<Id8NameVO> list) {
    this.list = list;
  }

  public void setVerify(String verify) {
    this.verify = verify;
  }

}

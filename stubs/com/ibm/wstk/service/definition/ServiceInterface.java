package com.ibm.wstk.service.definition;

import com.ibm.wstk.service.util.CategoryList;
import java.io.Serializable;

/**
 * Stand-in for the IBM Web Services Toolkit's service interface, a UDDI tModel; the registry sets
 * its tModel key when it is published.
 */
public class ServiceInterface implements Serializable {

  private String name;
  private CategoryList categories;
  private String tModelKey;

  public ServiceInterface(String name, CategoryList categories) {
    this.name = name;
    this.categories = categories;
  }

  public String getTModelKey() {
    return tModelKey;
  }

  public void setTModelKey(String tModelKey) {
    this.tModelKey = tModelKey;
  }
}

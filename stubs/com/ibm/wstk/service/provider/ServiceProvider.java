package com.ibm.wstk.service.provider;

import com.ibm.wstk.service.util.CategoryList;
import java.io.Serializable;

/**
 * Stand-in for the IBM Web Services Toolkit's service provider, a UDDI business entity; the
 * registry sets its business key when it is published.
 */
public class ServiceProvider implements Serializable {

  private String name;
  private String description;
  private CategoryList categories;
  private String businessKey;

  public ServiceProvider(String name, String description, CategoryList categories) {
    this.name = name;
    this.description = description;
    this.categories = categories;
  }

  public String getName() {
    return name;
  }

  public String getBusinessKey() {
    return businessKey;
  }

  public void setBusinessKey(String businessKey) {
    this.businessKey = businessKey;
  }
}

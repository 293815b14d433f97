package com.ibm.wstk.service.util;

import java.io.Serializable;
import java.util.Vector;

/**
 * Stand-in for the IBM Web Services Toolkit's category list: the UDDI category bag of a published
 * entry, one (tModel key, key name, key value) triple per category.
 */
public class CategoryList implements Serializable {

  private Vector categories = new Vector();

  public void addCategory(String tModelKey, String keyName, String keyValue) {
    categories.addElement(new String[] {tModelKey, keyName, keyValue});
  }
}

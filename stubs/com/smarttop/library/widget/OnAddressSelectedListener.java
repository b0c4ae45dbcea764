/*
 * Stand-in for the smarttop address selector (com.smarttop.library.widget.OnAddressSelectedListener),
 * which the build cannot fetch. Written from the app's callers: told the picked address once the
 * user has gone down to a level with nothing below it; the levels not reached are null.
 */
package com.smarttop.library.widget;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}

/*
 * Public string fields describing an update: version code and name, URL, description and
 * forceClose.
 */
package com.calbedor.xzw.bean;

public class UpdateBean  {

    public String versionCode;
    public String versionName;
    public String updateUrl;
    public String versionDessc;
    public String forceClose;
}

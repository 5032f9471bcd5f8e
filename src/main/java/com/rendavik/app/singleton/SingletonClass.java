/*
 * Keeps one shared set of request values in a single static instance returned by getInstance, with
 * Gson @SerializedName keys on the fields meant to be exchanged as JSON. Most members are plain
 * getters and setters; the logic lives in the ID helpers. addServiceId, removeServiceId and
 * clearServiceIDs edit the ServiceIDs list in place and log its contents after changes. addVendor
 * instead toggles an ID in a comma-separated string and returns the new string without storing it
 * anywhere.
 */
package com.rendavik.app.singleton;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import static android.content.ContentValues.TAG;

public class SingletonClass {

    @SerializedName("CategoryID")
    private int CategoryID;
    /**
     * The JSON key is ServiceID while the field and its accessors say ServicesID, so the two
     * spellings differ.
     */
    @SerializedName("ServiceID")
    private int ServicesID;
    @SerializedName("StateID")
    private int StateID;
    @SerializedName("CityID")
    private int CityID;
    @SerializedName("VendPriLat")
    private double VendPriLat;
    @SerializedName("VendPriLon")
    private double VendPriLon;
    @SerializedName("FromKm")
    private int FromKm;
    @SerializedName("ToKm")
    private int ToKm;
    @SerializedName("Specility")
    private int Specility;
    /**
     * Starts as an empty list; setServiceIDs may replace it with null, after which addServiceId,
     * removeServiceId and clearServiceIDs throw.
     */
    @SerializedName("ServiceIDs")
    private List<Integer> ServiceIDs = new ArrayList<>();
    @SerializedName("Start")
    private String Start;
    @SerializedName("End")
    private String End;
    @SerializedName("Field")
    private String Field;
    @SerializedName("Value")
    private String Value;
    /**
     * Written and read under the JSON key VendorID, although the field and its accessors are named
     * HospitalID.
     */
    @SerializedName("VendorID")
    private int HospitalID;

    /**
     * Scratch flag shared by addServiceId and addVendor; it is overwritten on every call and holds
     * no state between calls.
     */
    private boolean check;
    String ServicesTypeName;
    /**
     * Created when the class initializes and never reassigned, since the field is private and
     * nothing here sets it, so getInstance always returns this same object.
     */
    private static SingletonClass ourInstance = new SingletonClass();


    private int ServicesIDForBook;
    /**
     * Read only by the log lines in the service-ID helpers, which print it before the list; it has
     * no effect on what they add or remove.
     */
    String ServiceType;

    public int getHospitalID() {
        return HospitalID;
    }

    public void setHospitalID(int hospitalID) {
        HospitalID = hospitalID;
    }

    public int getServicesIDForBook() {
        return ServicesIDForBook;
    }

    public void setServicesIDForBook(int servicesIDForBook) {
        ServicesIDForBook = servicesIDForBook;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    /**
     * addVendor neither reads nor updates this field; its result only lands here if a caller
     * passes it to setServiceListIDs.
     */
    String ServiceListIDs;

    public String getServiceListIDs() {
        return ServiceListIDs;
    }

    public void setServiceListIDs(String serviceListIDs) {
        ServiceListIDs = serviceListIDs;
    }

    public static SingletonClass getInstance() {
        return ourInstance;
    }

    public String getServicesTypeName() {
        return ServicesTypeName;
    }

    public void setServicesTypeName(String servicesTypeName) {
        ServicesTypeName = servicesTypeName;
    }





    /**
     * Returns the live list, not a copy, so changes a caller makes to it change this instance too.
     */
    public List<Integer> getServiceIDs() {
        return ServiceIDs;
    }

    /**
     * Stores the caller's list itself, so later edits made through addServiceId or removeServiceId
     * also show up in that caller's reference.
     */
    public void setServiceIDs(List<Integer> serviceIDs) {
        ServiceIDs = serviceIDs;
    }


    public int getServicesID() {
        return ServicesID;
    }

    public void setServicesID(int servicesID) {
        ServicesID = servicesID;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public int getStateID() {
        return StateID;
    }

    public void setStateID(int stateID) {
        StateID = stateID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public double getVendPriLat() {
        return VendPriLat;
    }

    public void setVendPriLat(double vendPriLat) {
        VendPriLat = vendPriLat;
    }

    public double getVendPriLon() {
        return VendPriLon;
    }

    public void setVendPriLon(double vendPriLon) {
        VendPriLon = vendPriLon;
    }

    public int getFromKm() {
        return FromKm;
    }

    public void setFromKm(int fromKm) {
        FromKm = fromKm;
    }

    public int getToKm() {
        return ToKm;
    }

    public void setToKm(int toKm) {
        ToKm = toKm;
    }

    public int getSpecility() {
        return Specility;
    }

    public void setSpecility(int specility) {
        Specility = specility;
    }

    /**
     * Adds serviceId only if it is not already present. Returns false if it was already present
     * (the list is left unchanged) and true after a new add, e.g. [3,5] plus 7 gives [3,5,7] and
     * true.
     */
    public boolean addServiceId(int serviceId) {
        check = false;
        // Size before any change; the return value compares against it, so true means the list
        // actually grew.
        int lastSize = ServiceIDs.size();
        if (ServiceIDs.size() > 0) {
            for (int i = 0; i < lastSize; i++) {
                // The Integer from the list is unboxed for the compare, so values are compared
                // rather than references; a null element would throw a NullPointerException here.
                if (serviceId == ServiceIDs.get(i)) {
                    // Writing the same value back leaves the list exactly as it was.
                    ServiceIDs.set(i, serviceId);
                    check = true;
                    Log.e(TAG, "" + getServiceType() + " : " + getServiceIDs());
                    // The size never changes on this path, so this evaluates false: the "already
                    // present" result.
                    return lastSize < ServiceIDs.size() ? true : false;
                }
            }
        }

        if (!check) {
            // Appends at the end, so IDs keep the order in which they were first added.
            ServiceIDs.add(serviceId);
            check = false;
            Log.e(TAG, "" + getServiceType() + " : " + getServiceIDs());
            // The size has just grown by one, so this returns true.
            return lastSize < ServiceIDs.size() ? true : false;
        } else {
            Log.e(TAG, "" + getServiceType() + " : " + getServiceIDs());
            return false;
        }
    }

    /**
     * Searches the list by value and removes matching entries. An ID that is absent leaves the
     * list unchanged, and an empty list is skipped without logging.
     */
    public void removeServiceId(int serviceId) {
        if (ServiceIDs.size() > 0) {
            for (int i = 0; i < ServiceIDs.size(); i++) {
                if (serviceId == ServiceIDs.get(i)) {
                    // Because i is an int, this calls remove by position, not the remove that
                    // takes an Integer value.
                    ServiceIDs.remove(i);
                }
            }
            Log.e(TAG, "" + getServiceType() + " : " + getServiceIDs());
        }
    }

    /**
     * Empties the list in place, so anyone holding it from getServiceIDs also sees it empty. The
     * result is true whenever clear returns normally.
     */
    public boolean clearServiceIDs() {
        ServiceIDs.clear();
        return 0 == ServiceIDs.size() ? true : false;
    }

    /**
     * Toggles VendorID in a comma-separated ID string, removing it if present and appending it if
     * absent, and returns the result. For example, "4,9" with 9 gives "4" and with 7 gives
     * "4,9,7"; "9" with 9 gives "" and "" with 9 gives "9". In the multi-entry branch every part
     * must parse as an integer, or parseInt throws NumberFormatException.
     */
    public String addVendor(String ServiceListIDs, int VendorID) {


        check = false;
        if (ServiceListIDs.contains(",")) { /*String contains ',' then it exists multi vendors so split it to array*/
            String[] list = ServiceListIDs.split(",");
            int index = 0;
            for (int i = 0; i < list.length; i++) {
                if (Integer.parseInt(list[i]) == VendorID) {
                    check = true;
                    // If the ID appears more than once, index ends on the last match, so only that
                    // one occurrence is dropped below.
                    index = i;
                }
            }

            if (!check) { /*the clicked VendorID is not available so append to list*/

                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < list.length; i++) {
                    builder.append(list[i]);
                    if (i != list.length - 1) {
                        builder.append(",");
                    }
                }
                // Separator for the new ID; the loop above puts none after the last part.
                builder.append(",");
                builder.append(VendorID);

                Log.e(TAG,""+builder.toString());
                return builder.toString();

            } else { /*the clicked VendorID is already available so remove from list*/

                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < list.length; i++) {
                    if(i!=index) { //Remove item from list
                        // A comma goes before each kept part except the first, so dropping the
                        // first or last entry leaves no stray comma: "9,4" without 9 gives "4".
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(list[i]);
                    }
                }

                Log.e(TAG,""+builder.toString());
                return builder.toString();
            }


        } else if (ServiceListIDs.length() == 0) { /*String is Empty then append the VendorID to empty String*/

            StringBuilder builder = new StringBuilder();
            builder.append(VendorID);

            Log.e(TAG, "" + builder.toString());
            return builder.toString();

        } else { /*The String holds a single ID*/

            // Compares as text, so a single entry such as "09" does not match 9, and VendorID is
            // appended instead.
            if (ServiceListIDs.equals(""+VendorID)) {/*If it has equal to VendorID then delete it from String of list */

                return "";

            } else { /*If it differs from VendorID then add VendorID to String of list */

                StringBuilder builder = new StringBuilder();
                builder.append(ServiceListIDs);
                builder.append(",");
                builder.append(VendorID);

                Log.e(TAG, "" + builder.toString());
                return builder.toString();
            }
        }
    }

    public String getStart() {
        return Start;
    }

    public void setStart(String start) {
        Start = start;
    }

    public String getEnd() {
        return End;
    }

    public void setEnd(String end) {
        End = end;
    }

    public String getField() {
        return Field;
    }

    public void setField(String field) {
        Field = field;
    }

    public String getValue() {
        return Value;
    }

    /**
     * Start, End, Field and Value are stored exactly as given, with no parsing or checks.
     */
    public void setValue(String value) {
        Value = value;
    }
}

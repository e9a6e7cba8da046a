/*
 * Serializable tree of system addresses: a top-level list of SystemAddressInfo nodes plus a verify
 * string, where each node has an id, name, pid and its own child list, so nesting can go to any
 * depth.
 */
package com.velrania.teacher.module.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SystemAddressListVO implements Serializable {


    private ArrayList<SystemAddressInfo> list;
    private String verify;

    public ArrayList<SystemAddressInfo> getList() {
        return list;
    }

    public String getVerify() {
        return verify;
    }

    public void setList(ArrayList<SystemAddressInfo> list) {
        this.list = list;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    /*****************************************************************
     *                          内部类                                *
     ****************************************************************/
    public class SystemAddressInfo implements Serializable {

        /**
         * SystemAddressInfo is a non-static inner class, so each node keeps a reference to an
         * enclosing SystemAddressListVO and Java serialization writes that object along with it.
         */
        private String id;
        /**
         * Null for a node whose children were never set; nothing here links pid to a parent's id.
         */
        private ArrayList<SystemAddressInfo> list;
        private String name;
        private String pid;

        public String getId() {
            return id;
        }

        public ArrayList<SystemAddressInfo> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setList(ArrayList<SystemAddressInfo> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}

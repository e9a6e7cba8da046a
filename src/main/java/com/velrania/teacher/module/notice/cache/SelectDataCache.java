/*
 * Holds the recipient-selection state for composing a notice as three independent copies of one
 * department tree, one per selection type (1, 2, 3), each with an id index over its nodes. setTree
 * must run first: it installs the trees and indexes, and until then isDataLoaded is false and the
 * lookups return null or empty results. setSelected changes a node, re-evaluates its ancestors and
 * cascades to its descendants. The collectors then read the selected nodes back out, either as
 * display lists or as JSON for submission. All state is static and shared by every caller until
 * clearCache resets it.
 */
package com.velrania.teacher.module.notice.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.dorvabex.utils.RxBus;
import com.dorvabex.utils.SpUtils;
import com.dorvabex.utils.StringUtils;
import com.velrania.teacher.common.rx.RxNotice;
import com.velrania.teacher.config.ConfigKeys;
import com.velrania.teacher.config.PreferenceKeys;
import com.velrania.teacher.module.notice.entity.SelectData;
import com.velrania.teacher.module.notice.entity.TeacherDept;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDataCache {
	/**
	 * Type 1 holds the list passed to setTree itself, while types 2 and 3 hold serialized copies,
	 * so a selection made in one tree never shows in another.
	 */
	private static List<SelectData>         deptTree;
	private static List<SelectData>         managerTree;
	private static List<SelectData>         studentTree;
	/**
	 * Each map points at the live node objects inside the matching tree, so a node fetched by id
	 * and changed here is changed in its tree too.
	 */
	private static Map<String, SelectData> deptsById = new HashMap<>();
	private static Map<String, SelectData> managerDeptsById = new HashMap<>();
	private static Map<String, SelectData> studentDeptsById = new HashMap<>();
	/**
	 * Plain holders with no logic of their own; clearCache resets both to null.
	 */
	private static String teacherCode;
	private static String schoolCode;


	/**
	 * Returns the live tree for the type, not a copy, so changes the caller makes alter the cache;
	 * any type other than 1, 2 or 3 yields null.
	 */
	public static List<SelectData> getListByType(int type) {
		switch (type) {
			case 1:
				return deptTree;
			case 2:
				return managerTree;
			case 3:
				return studentTree;
			default:
				return null;
		}
	}

	/**
	 * A null argument is ignored and leaves the previous trees in place. If deepCopy fails,
	 * managerTree or studentTree becomes null and its index stays empty.
	 */
	public static void setTree(List<SelectData> data) {
		if (data != null) {
			deptTree = data;
			managerTree = deepCopy(data);
			studentTree = deepCopy(data);
			// The old indexes are cleared first so that ids from an earlier tree cannot outlive
			// the new one.
			deptsById.clear();
			managerDeptsById.clear();
			studentDeptsById.clear();
			indexById(deptTree, deptsById, 1);
			indexById(managerTree, managerDeptsById, 1);
			indexById(studentTree, studentDeptsById, 1);
		}

	}

	/**
	 * Merges the outermost selections of tree 1 (adviser) and tree 2 (manager) by department id.
	 * For example, adviser picks "5" and manager picks "5" and "7", giving one entry for 5 with
	 * adviser 1 and manager 1, and one entry for 7 with manager 1 only.
	 */
	public static String buildTeacherDeptJson() {
		List<SelectData> adviserList = new ArrayList<>();
		collectSelected(1, adviserList, deptTree);
		List<SelectData> managerList = new ArrayList<>();
		collectSelected(2, managerList, managerTree);
		Map<String, TeacherDept> teacherDeptMap = new HashMap<>();
		for (SelectData adviserData : adviserList) {
			TeacherDept teacherDept = new TeacherDept();
			teacherDept.setDepartmentId(adviserData.getId());
			teacherDept.setAdviser(1);
			teacherDeptMap.put(teacherDept.getDepartmentId(), teacherDept);
		}
        for (SelectData managerData : managerList) {
			if (teacherDeptMap.containsKey(managerData.getId())) {
				teacherDeptMap.get(managerData.getId()).setManager(1);
			} else {
				TeacherDept teacherDept = new TeacherDept();
				teacherDept.setDepartmentId(managerData.getId());
				teacherDept.setManager(1);
				teacherDeptMap.put(teacherDept.getDepartmentId(), teacherDept);
			}
		}
		// The order of the entries follows HashMap iteration, so it is not tied to tree order.
		List<TeacherDept> teacherDeptList = new ArrayList<>(teacherDeptMap.values());
        if (teacherDeptList != null) {
			return new Gson().toJson(teacherDeptList);
		}
		return "";
	}

	public static String getTeacherCode() {
		return teacherCode;
	}

	public static boolean isDataLoaded() {
		return null != deptTree;
	}

	/**
	 * Stops at the first type whose deep selected list is non-empty, checking types in the order
	 * 1, 2, 3.
	 */
	public static boolean hasSelection() {
		List<SelectData> mList = getSelectedList(1);
		if (mList.size() > 0) {
			return true;
		}
		mList = getSelectedList(2);
		if (mList.size() > 0) {
			return true;
		}
		mList = getSelectedList(3);
		if (mList.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Copies by Java serialization, so every element and its children must be serializable. Any
	 * exception yields null rather than a partial list.
	 */
	public static <T> List<T> deepCopy(List<T> src) {
		try {
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(byteOut);
			out.writeObject(src);

			ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
			ObjectInputStream in = new ObjectInputStream(byteIn);
			@SuppressWarnings("unchecked")
			List<T> dest = (List<T>) in.readObject();
			return dest;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Walks depth first and adds every node at any depth. If an id repeats, the node visited later
	 * replaces the earlier one in the map.
	 */
	private static void indexById(List<SelectData> list, Map<String, SelectData> map, int level) {
		if (list != null) {
			for (SelectData selectData : list) {
				map.put(selectData.getId(), selectData);
				if (selectData.getChildDep() != null && selectData.getChildDep().size() > 0) {
					indexById(selectData.getChildDep(), map, (level + 1));
				}
			}
		}
	}

	/**
	 * Yields null for an unknown type or for an id not present in that type's index.
	 */
	public static SelectData getDataById(int type, String id) {
		switch (type) {
			case 1:
				return deptsById.get(id);
			case 2:
				return managerDeptsById.get(id);
			case 3:
				return studentDeptsById.get(id);
		}
		return null;
	}

	/**
	 * Builds a fresh list on each call from a full-depth walk of the tree. An unknown type gives
	 * an empty list, not null.
	 */
	public static List<SelectData> getSelectedList(int type) {
		List<SelectData> list = new ArrayList<>();

		switch (type) {
			case 1:
				collectSelectedDeep(type, list, deptTree);
				break;
			case 2:
				collectSelectedDeep(type, list, managerTree);
				break;
			case 3:
				collectSelectedDeep(type, list, studentTree);
				break;
		}
		// Collections.sort is stable, so nodes with the same getType keep their depth-first tree
		// order after sorting by getType ascending.
		Collections.sort(list, new Comparator<SelectData>() {
			@Override
			public int compare(SelectData lhs, SelectData rhs) {
				if (lhs.getType() > rhs.getType()) {
					return 1;
				} else if (lhs.getType() < rhs.getType()) {
					return -1;
				}
				return 0;
			}
		});
		return list;
	}

	/**
	 * The node is set first so that updateParentState sees its new flag when it checks siblings.
	 * Descendants are cascaded next, and only then is the bus event posted. An unknown id does
	 * nothing and posts no event.
	 */
	public static void setSelected(int type, String id, boolean selected) {
		SelectData selectData = SelectDataCache.getDataById(type, id);
		if (selectData != null) {
			selectData.setSelected(selected);
			updateParentState(type, selectData.getPid());
			if (selectData.getChildDep() != null && selectData.getChildDep().size() > 0) {
				setSubtreeSelected(type, selectData.getChildDep(), selected);
			}
			RxBus.getInstance().post("NOTICE_EVENT", new RxNotice(1));
		}
	}

	/**
	 * Uses outermost selections from the student tree. Each id must parse as a decimal int, or
	 * Integer.parseInt throws NumberFormatException.
	 */
	public static String getStudentIdsJson() {
		List<SelectData> list = new ArrayList<>();
		collectSelected(3, list, studentTree);
		List<Integer> ids = new ArrayList<>();
		for (SelectData d : list) {
			ids.add(Integer.parseInt(d.getId()));
		}
		return new Gson().toJson(ids);
	}

	/**
	 * Climbs through pid links. A parent is recomputed only when its role flag for the type
	 * (adviser, manager or student) is true: it becomes selected exactly when all its children
	 * are. For example, with children A selected and B not, the parent ends up unselected.
	 */
	private static void updateParentState(int type, String id) {
		if (StringUtils.isNotEmpty(id)) {
			SelectData selectData = SelectDataCache.getDataById(type, id);
			boolean    isLeaf     = false;
			if (selectData != null) {
				switch (type) {
					case 1:
						isLeaf = selectData.isAdviser();
						break;
					case 2:
						isLeaf = selectData.isManager();
						break;
					case 3:
						isLeaf = selectData.isStudent();
						break;
				}
			}
			// The climb stops at the first ancestor that is missing, lacks the role flag or has no
			// child list, so ancestors above it are left as they were.
			if (isLeaf && selectData != null && selectData.getChildDep() != null) {
				boolean isSelected = true;
				for (SelectData d : selectData.getChildDep()) {
					if (!d.isSelected()) {
						isSelected = false;
						break;
					}
				}
				selectData.setSelected(isSelected);
				updateParentState(type, selectData.getPid());
			}


		}
	}

	/*
	 ** 递归调用只获取最外层的选中元素
	 */
	private static void collectSelected(int type, List<SelectData> list, List<SelectData> datas) {
		// Type 1 accepts node types 0 and 1, while types 2 and 3 accept 0, 1, 2 and 4. A selected
		// node of another node type is neither added nor descended into.
		if (datas != null && list != null) {
			for (SelectData data : datas) {
				if (data.isSelected()) {
					switch (type) {
						case 1:
							if (data.getType() == 0 || data.getType() == 1) {
								list.add(data);
							}
							break;
						case 2:
						case 3:
							if (data.getType() == 0 ||
									data.getType() == 1 ||
									data.getType() == 2 ||
									data.getType() == 4) {
								list.add(data);
							}
							break;
					}
				}
				// A selected node stands for its whole subtree, so its children are not visited.
				if (!data.isSelected() && data.getChildDep() != null && data.getChildDep().size() > 0) {
					collectSelected(type, list, data.getChildDep());
				}
			}
		}
	}

	/**
	 * Unlike collectSelected, this descends through selected nodes as well and excludes node type
	 * 0. As a result, a selected parent and its selected children can all appear in the result.
	 */
	private static void collectSelectedDeep(int type, List<SelectData> list, List<SelectData> datas) {
		if (datas != null && list != null) {
			for (SelectData data : datas) {
				if (data.isSelected()) {
					switch (type) {
						case 1:
							if (data.getType() == 1) {
								list.add(data);
							}
							break;
						case 2:
						case 3:
							if (data.getType() == 1 ||
									data.getType() == 2 ||
									data.getType() == 4) {
								list.add(data);
							}
							break;
					}
				}
				if (data.getChildDep() != null && data.getChildDep().size() > 0) {
					collectSelectedDeep(type, list, data.getChildDep());
				}
			}
		}
	}

	/**
	 * Only nodes whose role flag for the type is true take the new state. Recursion continues
	 * below nodes without the flag, so flagged descendants deeper down still change.
	 */
	private static void setSubtreeSelected(int type, List<SelectData> list, boolean selected) {
		if (list != null && list.size() > 0) {
			for (SelectData data : list) {
				boolean isLeaf = false;
				switch (type) {
					case 1:
						isLeaf = data.isAdviser();
						break;
					case 2:
						isLeaf = data.isManager();
						break;
					case 3:
						isLeaf = data.isStudent();
						break;
				}
				if (isLeaf) {
					data.setSelected(selected);
				}
				if (data.getChildDep() != null && data.getChildDep().size() > 0) {
					setSubtreeSelected(type, data.getChildDep(), selected);
				}
			}
		}
	}

	public static void setTeacherCode(String teacherCode) {
		SelectDataCache.teacherCode = teacherCode;
	}
	public static String getSchoolCode() {
		return schoolCode;
	}
	public static void setSchoolCode(String schoolCode) {
		SelectDataCache.schoolCode = schoolCode;
	}

	/**
	 * Blanks four notice preference entries and drops every tree, after which isDataLoaded returns
	 * false until setTree runs again.
	 */
	public static void clearCache(Context mContext) {

		SpUtils.put(mContext, ConfigKeys.appConfigKey, PreferenceKeys.noticeUid, "");
		SpUtils.put(mContext, ConfigKeys.appConfigKey, PreferenceKeys.noticeProgressError, false);
		SpUtils.put(mContext, ConfigKeys.appConfigKey, PreferenceKeys.noticeTitle, "");
		SpUtils.put(mContext, ConfigKeys.appConfigKey, PreferenceKeys.noticeContent, "");
		// deptTree is the same list object that was passed to setTree, so clear() also empties the
		// caller's list.
		if (deptTree != null) {
			deptTree.clear();
			deptTree = null;
		}
		if (managerTree != null) {
			managerTree.clear();
			managerTree = null;
		}
		if (studentTree != null) {
			studentTree.clear();
			studentTree = null;
		}
		if (deptsById != null) {
			deptsById.clear();
		}
		if (managerDeptsById != null) {
			managerDeptsById.clear();
		}
		if (studentDeptsById != null) {
			studentDeptsById.clear();
		}
		teacherCode = null;
		schoolCode = null;
	}
}

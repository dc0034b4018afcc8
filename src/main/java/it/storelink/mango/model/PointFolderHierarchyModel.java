/*
 * Models one node of a folder tree that nests through its subfolders list, each entry another
 * PointFolderHierarchyModel, while points names the xids held in this folder. equals, hashCode and
 * toString each walk the whole subtree, so their cost grows with the tree's size. A folder that
 * contains itself would make them recurse until the stack overflows.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/**
 * A folder of the point hierarchy: its sub-folders and the xids of the points it holds.
 */
public class PointFolderHierarchyModel {

    private Integer id;

    private String name;

    /**
     * Null and an empty list are different states here, and equals treats them as unequal.
     */
    private List<PointFolderHierarchyModel> subfolders;

    private List<String> points;

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("subfolders")
    public List<PointFolderHierarchyModel> getSubfolders() {
        // Returns the stored list itself, so adding to it changes this folder, and with it this
        // folder's hash.
        return subfolders;
    }

    public void setSubfolders(List<PointFolderHierarchyModel> subfolders) {
        this.subfolders = subfolders;
    }

    @JsonProperty("points")
    public List<String> getPoints() {
        return points;
    }

    public void setPoints(List<String> points) {
        this.points = points;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PointFolderHierarchyModel pointFolderHierarchyModel = (PointFolderHierarchyModel) o;
        // List equality is ordered, so the same subfolders or points in another order make the
        // folders unequal.
        return Objects.equals(this.id, pointFolderHierarchyModel.id) &&
                Objects.equals(this.name, pointFolderHierarchyModel.name) &&
                Objects.equals(this.subfolders, pointFolderHierarchyModel.subfolders) &&
                Objects.equals(this.points, pointFolderHierarchyModel.points);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, subfolders, points);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PointFolderHierarchyModel {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        // toIndentedString adds four spaces to each nested folder's lines at every level, so a
        // child's "id:" line starts 8 spaces in, under the parent's "subfolders:" key.
        sb.append("    subfolders: ").append(toIndentedString(subfolders)).append("\n");
        sb.append("    points: ").append(toIndentedString(points)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}

/*
 * Holds ten bean properties as a plain mutable value object; Jackson reads and writes each one
 * under the name given by @JsonProperty on its getter, and Swagger annotations describe them for
 * API documentation. Getters and setters pass field references straight in and out, so the three
 * lists are shared with callers, not copied. equals, hashCode and toString all cover the same ten
 * fields, so any setter call or change to a list alters equality, hash and printed form together.
 */
package it.storelink.mango.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ApiModel(description = "")
public class DataPointDao {

    private String tableName = null;

    private String tablePrefix = null;

    private String xidPrefix = null;

    private TableModel tableModel = null;

    private RowMapperDataPointVO rowMapper = null;

    private DataPointVO newVo = null;

    /**
     * Starts as an empty list, so a newly built instance carries [] here rather than null; only a
     * setter call can make it null.
     */
    private List<PointHistoryCount> topPointHistoryCounts = new ArrayList<PointHistoryCount>();

    /**
     * Starts empty like topPointHistoryCounts; it is a separate field from all, and nothing here
     * keeps the two lists in step.
     */
    private List<DataPointVO> allFull = new ArrayList<DataPointVO>();

    private List<DataPointVO> all = new ArrayList<DataPointVO>();

    private String pkColumnName = null;

    /**
     * The only constructor: it leaves every scalar field null and the lists empty, and gives
     * Jackson a no-argument way to build the object before calling setters.
     */
    public DataPointDao() {

    }

    /**
     * Get tableName
     *
     * @return tableName
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("tableName")
    public String getTableName() {
        return tableName;
    }


    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Get tablePrefix
     *
     * @return tablePrefix
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("tablePrefix")
    public String getTablePrefix() {
        return tablePrefix;
    }


    public void setTablePrefix(String tablePrefix) {
        this.tablePrefix = tablePrefix;
    }

    /**
     * Get xidPrefix
     *
     * @return xidPrefix
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("xidPrefix")
    public String getXidPrefix() {
        return xidPrefix;
    }


    public void setXidPrefix(String xidPrefix) {
        this.xidPrefix = xidPrefix;
    }

    /**
     * Get tableModel
     *
     * @return tableModel
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("tableModel")
    public TableModel getTableModel() {
        return tableModel;
    }


    public void setTableModel(TableModel tableModel) {
        this.tableModel = tableModel;
    }

    /**
     * Get rowMapper
     *
     * @return rowMapper
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("rowMapper")
    public RowMapperDataPointVO getRowMapper() {
        return rowMapper;
    }


    public void setRowMapper(RowMapperDataPointVO rowMapper) {
        this.rowMapper = rowMapper;
    }

    /**
     * Get newVo
     *
     * @return newVo
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("newVo")
    public DataPointVO getNewVo() {
        return newVo;
    }


    public void setNewVo(DataPointVO newVo) {
        this.newVo = newVo;
    }

    /**
     * Get topPointHistoryCounts
     *
     * @return topPointHistoryCounts
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("topPointHistoryCounts")
    public List<PointHistoryCount> getTopPointHistoryCounts() {
        // Returns the stored list itself, so a caller adding or removing elements changes this
        // object's equals and hashCode results.
        return topPointHistoryCounts;
    }


    /**
     * Stores the given reference as is; a null argument is kept, and getTopPointHistoryCounts then
     * returns null.
     */
    public void setTopPointHistoryCounts(List<PointHistoryCount> topPointHistoryCounts) {
        this.topPointHistoryCounts = topPointHistoryCounts;
    }

    /**
     * Get allFull
     *
     * @return allFull
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("allFull")
    public List<DataPointVO> getAllFull() {
        return allFull;
    }


    public void setAllFull(List<DataPointVO> allFull) {
        this.allFull = allFull;
    }

    /**
     * Get all
     *
     * @return all
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("all")
    public List<DataPointVO> getAll() {
        return all;
    }


    public void setAll(List<DataPointVO> all) {
        this.all = all;
    }

    /**
     * Get pkColumnName
     *
     * @return pkColumnName
     **/
    @ApiModelProperty(value = "")
    @JsonProperty("pkColumnName")
    public String getPkColumnName() {
        return pkColumnName;
    }


    public void setPkColumnName(String pkColumnName) {
        this.pkColumnName = pkColumnName;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // DataPointDao, even with matching fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DataPointDao dataPointDao = (DataPointDao) o;
        // Objects.equals treats two nulls as equal and never dereferences a null; the lists
        // compare element by element in order, so [a, b] and [b, a] differ.
        return Objects.equals(this.tableName, dataPointDao.tableName) &&
                Objects.equals(this.tablePrefix, dataPointDao.tablePrefix) &&
                Objects.equals(this.xidPrefix, dataPointDao.xidPrefix) &&
                Objects.equals(this.tableModel, dataPointDao.tableModel) &&
                Objects.equals(this.rowMapper, dataPointDao.rowMapper) &&
                Objects.equals(this.newVo, dataPointDao.newVo) &&
                Objects.equals(this.topPointHistoryCounts, dataPointDao.topPointHistoryCounts) &&
                Objects.equals(this.allFull, dataPointDao.allFull) &&
                Objects.equals(this.all, dataPointDao.all) &&
                Objects.equals(this.pkColumnName, dataPointDao.pkColumnName);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects get equal hashes; an
        // instance whose fields change after being stored in a HashSet or as a HashMap key gets a
        // new hash and may not be found again.
        return Objects.hash(tableName, tablePrefix, xidPrefix, tableModel, rowMapper, newVo, topPointHistoryCounts, allFull, all, pkColumnName);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DataPointDao {\n");

        // Each value goes through toIndentedString, so null prints as the text null and nested
        // multi-line output stays indented under its label.
        sb.append("    tableName: ").append(toIndentedString(tableName)).append("\n");
        sb.append("    tablePrefix: ").append(toIndentedString(tablePrefix)).append("\n");
        sb.append("    xidPrefix: ").append(toIndentedString(xidPrefix)).append("\n");
        sb.append("    tableModel: ").append(toIndentedString(tableModel)).append("\n");
        sb.append("    rowMapper: ").append(toIndentedString(rowMapper)).append("\n");
        sb.append("    newVo: ").append(toIndentedString(newVo)).append("\n");
        sb.append("    topPointHistoryCounts: ").append(toIndentedString(topPointHistoryCounts)).append("\n");
        sb.append("    allFull: ").append(toIndentedString(allFull)).append("\n");
        sb.append("    all: ").append(toIndentedString(all)).append("\n");
        sb.append("    pkColumnName: ").append(toIndentedString(pkColumnName)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Spelling out null here keeps toString from being called on a missing value.
        if (o == null) {
            return "null";
        }
        // For a nested value that prints two lines, A and B, the result is A, a line break, four
        // spaces, then B, so inner lines sit one level deeper than the outer label.
        return o.toString().replace("\n", "\n    ");
    }

}
